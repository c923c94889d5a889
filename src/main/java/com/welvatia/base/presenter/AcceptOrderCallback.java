/*
 * Handles the reply to an order-accept request from OrderPresenter. Success marks the presenter
 * accepted, raises the global orderChanged flag and forwards the reply to the screen.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;

class AcceptOrderCallback implements RequestCallback {

	final OrderPresenter presenter;

	AcceptOrderCallback(OrderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		presenter.accepted = true;
		AppConfig.orderChanged = true;
		presenter.callback.onObject(object);
	}

	@Override
	public void onIntResult(int result) {
		// The int path still raises orderChanged, but it leaves accepted false and forwards
		// nothing.
		AppConfig.orderChanged = true;
	}

}
