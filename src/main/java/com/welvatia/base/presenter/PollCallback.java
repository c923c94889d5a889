/*
 * Forwards each order-poll reply from OrderActionPresenter directly to the screen callback; int
 * results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class PollCallback implements RequestCallback {

	final OrderActionPresenter presenter;

	PollCallback(OrderActionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		presenter.callback.onObject(object);
	}

	@Override
	public void onIntResult(int result) {

	}

}
