/*
 * Reloads order info for ShopOwnerRobActivity's orderNo whichever way the state callback ends,
 * open or close.
 */
package com.welvatia.base.activity;

import com.welvatia.base.callback.StateCallback;

class ShopOwnerRobCallback implements StateCallback {

	final ShopOwnerRobActivity activity;

	ShopOwnerRobCallback(ShopOwnerRobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		activity.presenter.loadOrderInfo(activity.orderNo);
	}

	@Override
	public void onClose() {
		activity.presenter.loadOrderInfo(activity.orderNo);
	}

}
