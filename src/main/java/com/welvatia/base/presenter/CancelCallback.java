/*
 * When an order-cancel request succeeds, switches the screen to tab 0; int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class CancelCallback implements RequestCallback {

	final OrderActionPresenter presenter;

	CancelCallback(OrderActionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		presenter.callback.selectTab(0);
	}

	@Override
	public void onIntResult(int result) {

	}

}
