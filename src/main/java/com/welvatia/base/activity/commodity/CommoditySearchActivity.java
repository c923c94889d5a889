/*
 * Runs a goods search for the text passed in the "input" extra and lists the results in an
 * XListView whose adapter and load-more listener come from CommodityPresenter. The presenter calls
 * back through RefreshCallback to toggle load-more, stop the list's loading state and swap in an
 * empty footer. A ViewStub holding a retry layout is inflated on the first loading-state change
 * and is then shown or hidden with that state. The cart button follows the session's user type and
 * points, choosing between the login screen, a toast and the cart, and login events can add a
 * goods id to the cart.
 */
package com.welvatia.base.activity.commodity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.callback.RefreshCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.presenter.CommodityPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.NetworkUtil;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.XListView;

public class CommoditySearchActivity extends BaseActivity<CommodityPresenter>
		implements View.OnClickListener, RefreshCallback{
	
	private ImageView backButton;
	private TextView  searchButton;
	private EditText  searchEdit;
	private XListView resultList;
	private TextView titleText, pointsText, balanceText;
	private ViewStub emptyStub;

	/**
	 * The index from the presenter goes to AppHelper.toggleFooterView with the one cached footer
	 * view, so repeated calls work on the same instance.
	 */
	@Override
	public void onIndex(int index) {
		AppHelper.toggleFooterView(resultList,
				createEmptyFooter(), index);
	}

	@Override
	public void onToggle(boolean enabled) {
		resultList.setLoadMoreEnabled(enabled);
	}

	@Override
	public boolean isEventBus() {
		return true;
	}

	@Override
	public Object getContent() {
		return R.layout.activity_commodity_search;
	}

	@Override
	protected void initViews() {
		setLoading(false);
		// 初始化添加返回按钮
		backButton = findView(R.id.icon_back);
		searchEdit = findView(R.id.search_input);
		// 初始化搜索按钮
		searchButton = findView(R.id.searchButton);

		titleText = findView(R.id.shop_cart_user_name);
		pointsText = findView(R.id.shop_cart_points);
		balanceText = findView(R.id.shop_cart_balance);

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		findView(R.id.cartButton).setOnClickListener(this);

		searchEdit
				.setFilters(new InputFilter[] { AppHelper
						.createEmojiInputFilter() });
		
		// Search mode is set on the presenter before its adapter and list helper are taken below.
		presenter.setSearchMode(true);
		resultList = findView(R.id.result_list);
		resultList.setLoadMoreEnabled(false);
		resultList.setRefreshEnabled(false);
		resultList.init();
		resultList.setHeaderDividersEnabled(false);
		resultList.setFooterDividersEnabled(false);
		resultList.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.dimen_com_space));
		resultList.setAdapter(presenter.createGoodsAdapter(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		resultList.setLoadMoreListener(presenter.getListHelper());
	}

	@Override
	protected void initData() {
		customLoading = true;
		// 接收文本框内容
		String input = getIntent().getStringExtra("input").trim();
		// 更新编辑框内容
		searchEdit.setText(input);
		// Puts the cursor after the last character.
		searchEdit.setSelection(input.length());
		// 搜索商品
		presenter.search(input, searchButton);
	}

	@Override
	protected Class<CommodityPresenter> getPresenterClass() {
		return CommodityPresenter.class;
	}

	/**
	 * Built once and reused, so removeFooterView in onLoadingState gets the same view instance
	 * that toggleFooterView added; a freshly inflated view would not match and would not be
	 * removed.
	 */
	View emptyFooter = null;
	@SuppressLint("InflateParams")
	private View createEmptyFooter() {
		if (emptyFooter == null) {
			emptyFooter = getLayoutInflater()
					.inflate(R.layout.empty_goods, null);
			TextView label = findViewIn(emptyFooter,
					R.id.empty_goods_text);
			label.setText(R.string.search_empty);
			label.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.ic_goods_not_found, 0, 0);
		}
		return emptyFooter;
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.icon_back:
			finishWithAnim();
			break;
		case R.id.searchButton:
			if (NetworkUtil.isNetworkConnected(getApplicationContext()) && emptyStub != null && !emptyStub.isShown()) {	
				emptyStub.setVisibility(View.GONE);
			}	
			doSearch();
			break;
		case R.id.load_again:
			doSearch();
			break;
		case R.id.cartButton:
			checkCartAccess();
			break;
		}
	}

	private void doSearch() {
		// 获取搜索框内容
		String input = searchEdit.getText().toString().trim();
		// Whitespace-only input trims to empty and gets the hint toast instead of a search.
		if (!input.isEmpty()) {
			// 隐藏虚拟键盘
			KeyboardUtils.hideKeyboard(this);
			presenter.search(input, searchButton);
		} else {
			ToastUtil.showToast(this,
					R.string.search_input_hint);
		}
	}

	@Override
	public void onLoadingState(boolean show) {
		super.onLoadingState(show);
		// A ViewStub can be inflated only once, so the null check limits later calls to changing
		// visibility; the retry button is looked up after inflation, once its view exists.
		if (emptyStub == null) {
			emptyStub = findView(R.id.empty_search);
			emptyStub.inflate();
			findView(R.id.load_again).setOnClickListener(this);
		}
		// While the retry view is shown, the empty footer is taken off the list so the two are not
		// on screen together.
		if (show) {
			resultList.removeFooterView(createEmptyFooter());
		}
		emptyStub
				.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onEventMainThread(EventModel event) {
		super.onEventMainThread(event);
		switch (event.eventType) {
		case 1001:
		case 1002:
		case 1003:
			// Only a login this screen sent adds here; one sent from the details above adds there.
			if (event.getSign() > 0 && event.getSign() == presenter.loginGoodsId
					&& UserSession.getUserType() == 0) {
				presenter.addToCart(event.getSign());
			}
			break;
		}
	}

	@Override
	public void onComplete() {
		resultList.stopRefresh();
		resultList.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void selectTab(int id) {
		super.selectTab(id);
		if (3004 == id) {
			updateUserInfo();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared each time the screen comes to the front, so a value left from before no longer
		// matches the sign of later login events.
		presenter.loginGoodsId = 0;
		updateUserInfo();
	}

	private void updateUserInfo() {
		if (UserSession.getUserType() == 0) {
			// Points are parsed as an int, so the session value must be a plain integer string;
			// zero clears the three header texts, and other user types leave them untouched.
			int points = Integer.valueOf(UserSession.getPoints());
			if(points !=0){
				pointsText.setText(getString(R.string.shop_cart_user_points, points));
				titleText.setText(getString(R.string.shop_cart_user_name,
						UserSession.getUserName()));
				balanceText.setText(UserSession.getBalance());
			}else{
				titleText.setText("");
				pointsText.setText("");
				balanceText.setText("");
			}
		}
	}

	/**
	 * User type -1 opens login, 0 needs points other than "0" before the cart opens, 1 and 2 show
	 * toasts, and any other type does nothing.
	 */
	private void checkCartAccess() {
		switch (UserSession.getUserType()) {
		case -1:
			startActivityAnim(new Intent(this, LoginActivity.class), false);
			break;
		case 0:
			if(UserSession.getPoints().equals("0")){
				ToastUtil.showToast(this, getString(R.string.store_one));
				return;
			}
			startActivityAnim(new Intent(this, CartActivity.class), false);
			break;
		case 1:
			ToastUtil.showToast(this, R.string.account_type_inexpedient);
			break;
		case 2:
			ToastUtil.showToast(this, R.string.account_type_inexpedient_attach);
			break;
		}
	}
}
