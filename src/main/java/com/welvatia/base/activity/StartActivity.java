/*
 * Acts as the splash screen: it shows either the default layout or a stored start-page image, then
 * sends the handler message nextMessage to StartHandlerCallback after 3 seconds. The message is 0
 * when the session is authorized with author type 0, and 1 otherwise. In case 1 the screen tries a
 * bitmap named after the last path segment of the stored start-page URL, and a missing page, URL
 * or bitmap falls back to the default layout. onResume schedules the message and onPause removes
 * it, so it only fires while the screen is in the foreground.
 */
package com.welvatia.base.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvatia.base.R;
import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.StartPageModel;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.BitmapUtils;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<BlankPresenter> {

	private ImageView startImage;
	private RelativeLayout defaultLayout;
	/**
	 * Either 0 or 1. It is chosen in initData before onResume schedules it, and it becomes the
	 * message's what value.
	 */
	int nextMessage = 0;

	private Handler handler = new Handler(new StartHandlerCallback(this));

	public Object getContent() {
		return R.layout.activity_start;
	}

	protected void initViews() {
		stubEnabled = false;
		startImage = this.findView(R.id.iv_start_img);
		defaultLayout = this.findView(R.id.rl_start);
	}

	protected void initData() {
		// Only an authorized session with author type 0 skips the start-page image.
		if(UserSession.isAuthorized() && UserSession.getAuthorType() == 0) {
			defaultLayout.setVisibility(View.VISIBLE);
			startImage.setVisibility(View.GONE);
			nextMessage = 0;
		} else {
			nextMessage = 1;
			StartPageModel startPage = LocalDataStore
					.getInstance(StartActivity.this).getStartPage();
			if (null != startPage) {
				defaultLayout.setVisibility(View.GONE);
				startImage.setVisibility(View.VISIBLE);
				String imgUrl = startPage.getImgUrl();
				if (!TextUtils.isEmpty(imgUrl)) {
					// Keeps only the last path segment; for example, ".../a/b.jpg" becomes
					// "b.jpg". A URL with no slash is used whole.
					int idx = imgUrl.lastIndexOf("/");
					if (-1 != idx)
						imgUrl = imgUrl.substring(idx + 1);
					Bitmap bitmap = BitmapUtils
							.loadStartPageBitmap(imgUrl);
					if (null != bitmap)
						this.startImage.setImageBitmap(bitmap);
					else {
						defaultLayout.setVisibility(View.VISIBLE);
						startImage.setVisibility(View.GONE);
					}
				} else {
					defaultLayout.setVisibility(View.VISIBLE);
					startImage.setVisibility(View.GONE);
				}
			} else {
				defaultLayout.setVisibility(View.VISIBLE);
				startImage.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		toolbarStyle = 0;
		return BlankPresenter.class;
	}

	protected void onResume() {
		super.onResume();
		// The delay is 3000 ms, measured from each resume.
		handler.sendEmptyMessageDelayed(nextMessage, 3000);
	}

	protected void onPause() {
		// A message still pending is dropped; the next onResume sends it again.
		handler.removeMessages(nextMessage);
		super.onPause();
	}
}
