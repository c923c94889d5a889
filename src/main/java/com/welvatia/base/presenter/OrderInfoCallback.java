/*
 * Marks OrderPresenter's order details as loaded and forwards the order-info reply to the screen;
 * int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class OrderInfoCallback implements RequestCallback {

	final OrderPresenter presenter;

	OrderInfoCallback(OrderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		presenter.infoLoaded = true;
		presenter.callback.onObject(object);
	}

	@Override
	public void onIntResult(int result) {

	}

}
