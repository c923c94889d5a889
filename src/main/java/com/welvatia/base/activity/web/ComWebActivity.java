/*
 * Shows a web page whose title and URL arrive as intent extras, with an error view that can retry
 * the load. initViews reads the extras and finds the views, then initData shows the title,
 * configures the web view and loads the URL. The chrome client sends page titles back through
 * showTitle. Both retry buttons share onClick, which reloads the current page when the network is
 * up.
 */
package com.welvatia.base.activity.web;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.ProgressWebView;

/**
 * 普通H5页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class ComWebActivity extends BaseActivity<BlankPresenter> implements
		OnClickListener {

	private String title;
	private String url;
	private int type;

	private ProgressWebView webView;
	private ViewStub emptyStub;
	private TextView retryButton;

	boolean reloading = false;

	// true: show the error view and hide the page
	void showErrorView(boolean enabled) {
		// Making the stub visible inflates its layout, so the retry button can only be found after
		// this line. It is looked up and wired once, then re-enabled each time the error view
		// shows, because onClick disables it.
		if (enabled) {
			emptyStub.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			if (retryButton == null) {
				retryButton = findView(R.id.btn_retry);
				retryButton.setOnClickListener(this);
			}
			retryButton.setEnabled(true);
		} else {
			emptyStub.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	void showTitle(String title) {
		showMessage(title);
	}

	/**
	 * onWebViewReady runs after the settings are applied but before the clients are installed, so
	 * any client set there is replaced by the two below.
	 */
	private void initWebView() {
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setDomStorageEnabled(true);
		onWebViewReady();
		webView.setWebChromeClient(new TitleChromeClient(this, webView));
		webView.setWebViewClient(new ComWebViewClient(this));
	}

	private void loadPage() {
		// isEmpty covers both a missing extra and an empty one; in either case nothing is loaded
		// and only a toast is shown.
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else {
			ToastUtil.showToast(this, R.string.url_is_invalidate);
		}
	}

	@Override
	protected void initViews() {
		title = getIntent().getStringExtra("title_key");
		url = getIntent().getStringExtra("url_key");
		type = getIntent().getIntExtra("type_key", 0);
		webView = findView(R.id.web_view);
		emptyStub = findView(R.id.empty_stub);
	}

	@Override
	protected void initData() {
		showTitle(title);
		initWebView();
		loadPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_retry:
		case R.id.tv_retry:
			// The button stays disabled during a reload and is enabled again here only when there
			// is no network, or else by showErrorView.
			v.setEnabled(false);
			if (!isNetworkAvailable()) {
				ToastUtil.showToast(this, R.string.common_message_network_failure);
				v.setEnabled(true);
			} else {
				reloading = false;
				webView.reload();
			}
			break;
		}
	}

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		return BlankPresenter.class;
	}

	@Override
	public Object getContent() {
		return R.layout.activity_com_web;
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The cache and history are cleared on every destroy, and LOAD_NO_CACHE already skips
			// the cache on load. The view is then destroyed with the screen.
			webView.clearCache(true);
			webView.clearHistory();
			webView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Empty hook for subclasses, called from initWebView once the settings are in place.
	 */
	public void onWebViewReady() {
	}
}
