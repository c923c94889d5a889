/*
 * Builds the cart screen's state: loads the cart from the server, owns the adapter that shows the
 * items, and turns the checked rows into an order. initAdapter must run before loadCart's response
 * arrives and before checkout, since the callbacks and checkout use the adapter. The items list is
 * shared with the adapter, so the response handler refills that same list. checkout reads the
 * adapter's checked states, totals the selected goods and starts the order submission screen with
 * the result.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;

import com.welvatia.base.R;
import com.welvatia.base.activity.Order_submitActivity;
import com.welvatia.base.adapter.CartAdapter;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.beans.CartInfoBean;
import com.welvatia.base.beans.OrderFlowBean;
import com.welvatia.base.beans.OrderFlowItem;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.CartInfoItem;
import com.welvatia.base.model.CartInfoModel;
import com.welvatia.base.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart state: prices and rule texts from the server, plus the item list the adapter displays.
 */
public class CartListPresenter extends BasePresenter {

	// data
	public float rulePrice;
	public float expressPrice;
	public String ruleText1;
	public String ruleText2;
	/**
	 * Only cleared and refilled, never reassigned, because the adapter holds this same list.
	 */
	public List<CartInfoItem> items;

	public CartAdapter adapter;

	@Override
	public void init() {
		// The adapter is created with this exact list object in initAdapter.
		items = new ArrayList<CartInfoItem>();
	}

	/**
	 * Does nothing until initAdapter has run.
	 */
	public void selectAll(boolean isSelected) {
		if (adapter != null) {
			adapter.selectAll(isSelected);
		}
	}

	/**
	 * Both handlers are created with the presenter and keep a reference to it.
	 */
	OnChildClickListener adapterListener = new CartEditCallback(this);
	RequestCallback cartInfoCallback = new CartInfoCallback(this);

	/**
	 * Always asks for page "1". The response replaces the whole items list.
	 */
	public void loadCart() {
		RequestManager manager = RequestManager.getInstance();
		CartInfoBean bsrqBean = new CartInfoBean();
		bsrqBean.setPageNum("1");
		RequestBean reqBean = new RequestBean(context);
		// Only the path is given here; RequestBean builds the rest of the address from context.
		reqBean.setDynamicUrl(context, "cart/getCartInfo");
		reqBean.setBsrqBean(bsrqBean);
		// context is cast to Activity, so this presenter must be attached to an Activity.
		manager.sendRequest((Activity) context, reqBean, true, false,
				cartInfoCallback, CartInfoModel.class);
	}

	ToggleCallback countListener;

	/**
	 * countListener is kept only from the first call. initAdapter must run before any cart
	 * response, because CartInfoCallback uses adapter and countListener.
	 */
	public CartAdapter initAdapter(ToggleCallback callback) {
		// Later calls return the existing adapter and leave the first callback in place.
		if (adapter == null) {
			countListener = callback;
			adapter = new CartAdapter(context, R.layout.item_shopping_cart,
					items);
			adapter.setItemClickListener(adapterListener);
		}
		return adapter;
	}

	/**
	 * Needs initAdapter to have run, because adapter is read without a null check.
	 */
	public void checkout() {
		List<OrderFlowItem> selectedList = new ArrayList<OrderFlowItem>();
		OrderFlowItem tempBean = new OrderFlowItem();
		int index = 0;
		int totalNumber = 0;
		float totalPrice = 0;
		// checkedStates is walked by index, and keyAt gives the item position. For example,
		// checked items at 2.5 x2 and 1.0 x3 give totalPrice 8.0 and totalNum 5.
		for (index = 0; index < adapter.checkedStates.size(); index++) {
			// Entries stored as false are unchecked rows and are skipped.
			if (adapter.checkedStates.get(index)) {
				// Each entry is cloned from one blank template. A null clone falls back to a new
				// OrderFlowItem.
				OrderFlowItem clone = tempBean.clone();
				if (clone == null) {
					clone = new OrderFlowItem();
				}
				CartInfoItem commodityItem = items.get(adapter.checkedStates
						.keyAt(index));
				clone.setGoodsId(commodityItem.getGoodsId());
				int number = commodityItem.getGoodsNumber();
				clone.setNumber(number);
				// Line total is unit price times quantity.
				totalPrice += commodityItem.getGoodsPrice() * number;
				totalNumber += number;
				selectedList.add(clone);
			}
		}
		OrderFlowBean orderFlowBean = new OrderFlowBean();
		orderFlowBean.setGoodsList(selectedList);
		orderFlowBean.setTotalPrice(totalPrice);

		Intent intent = new Intent();
		intent.putExtra("orderInfo", orderFlowBean);
		intent.putExtra("totalNum", totalNumber);
		intent.setClass(context, Order_submitActivity.class);
		// The order goes out as an extra under orderInfo, and the quantity sum goes separately as
		// totalNum.
		startActivity(intent);
	}

}
