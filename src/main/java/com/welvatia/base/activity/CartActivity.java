/*
 * Cart screen. The presenter owns the list data and the adapter, and calls back into this activity
 * with the row count (onIndex) and the checked summary (updateSummary). The select-all box and the
 * checkout button reach the presenter through onClick. Two global flags in AppConfig, cartChanged
 * and orderSubmitted, are cleared on each load and checked again in onStart, so the cart reloads
 * whenever another screen marks it stale.
 */
package com.welvatia.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.presenter.CartListPresenter;

/**
 * 购物车: 商品列表、全选、合计、配送费提示、去结算
 */
public class CartActivity extends BaseActivity<CartListPresenter> implements View.OnClickListener, ToggleCallback {

	private ListView cartList;
	private View emptyView, bottomLayout;
	private TextView totalText, ruleText, checkoutButton;

	/**
	 * Kept in step with the adapter by CartCheckedCallback; a tap on the box flips it.
	 */
	boolean selectAll;
	CheckBox selectAllCheckBox;

	@Override
	public Object getContent() {
		return R.layout.activity_cart;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_cart);
		cartList = findView(R.id.cart_list);
		emptyView = findView(R.id.cart_empty);
		bottomLayout = findView(R.id.cart_bottom);
		selectAllCheckBox = findView(R.id.cart_select_all);
		totalText = findView(R.id.cart_total);
		ruleText = findView(R.id.cart_rule);
		checkoutButton = findView(R.id.cart_checkout);

		// The presenter builds and holds the adapter; that same object is given to the list and
		// wired to CartCheckedCallback.
		cartList.setAdapter(presenter.initAdapter(this).setListener(new CartCheckedCallback(this)));
		selectAllCheckBox.setOnClickListener(this);
		checkoutButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// A fresh load makes both flags moot; onStart would otherwise load a second time.
		AppConfig.cartChanged = false;
		AppConfig.orderSubmitted = false;
		presenter.loadCart();
	}

	@Override
	protected Class<CartListPresenter> getPresenterClass() {
		return CartListPresenter.class;
	}

	/**
	 * count is the number of pieces checked, total their price. The rule line tells how far the
	 * total is from free delivery.
	 */
	void updateSummary(int count, float total) {
		totalText.setText(getString(R.string.cart_total, total));
		checkoutButton.setText(getString(R.string.cart_checkout, count));
		// Checkout stays disabled while nothing is checked, which includes the time after the cart
		// empties.
		checkoutButton.setEnabled(count > 0);
		// At or above rulePrice the first text is used, below it the second, and an empty text
		// hides the line. Example: with rulePrice 50 and total 32.4, ruleText2 is picked and its
		// placeholder is filled with "17.60".
		String rule = total >= presenter.rulePrice ? presenter.ruleText1 : presenter.ruleText2;
		if (TextUtils.isEmpty(rule)) {
			ruleText.setVisibility(View.GONE);
		} else {
			ruleText.setVisibility(View.VISIBLE);
			ruleText.setText(String.format(rule, String.format("%.2f", presenter.rulePrice - total)));
		}
	}

	/**
	 * The cart has no refresh or paging, so the list callbacks for those need no work.
	 */
	@Override
	public void onToggle(boolean stateOn) {
	}

	@Override
	public void onComplete() {
	}

	/**
	 * The number of rows after each cart response: an empty cart shows the empty hint instead of
	 * the list and the bottom bar.
	 */
	@Override
	public void onIndex(int count) {
		emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
		cartList.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		bottomLayout.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cart_select_all:
			// The box has already flipped when the click arrives, so its checked state is the new
			// value to apply to every row.
			selectAll = selectAllCheckBox.isChecked();
			presenter.selectAll(selectAll);
			break;
		case R.id.cart_checkout:
			presenter.checkout();
			break;
		default:
			break;
		}
	}

	@Override
	public void onReload() {
		super.onReload();
		// A reload fetches the whole cart again rather than a single page.
		presenter.loadCart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Goods added elsewhere, or an order just placed from this cart, make the list stale.
		if (AppConfig.cartChanged || AppConfig.orderSubmitted) {
			AppConfig.cartChanged = false;
			AppConfig.orderSubmitted = false;
			presenter.loadCart();
		}
	}
}
