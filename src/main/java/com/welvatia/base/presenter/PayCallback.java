/*
 * Passes a successful pay reply, the PayModel requested by PayPresenter, straight to the
 * presenter's callback; a failure does nothing here.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class PayCallback implements RequestCallback {
	final PayPresenter presenter;
	
	PayCallback(PayPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.callback.onObject(obj);
	}
}
