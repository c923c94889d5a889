/*
 * Forwards the withdraw-info reply from WithdrawPresenter.loadWithdrawInfo to the screen
 * unchanged; int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class WithdrawInfoCallback implements RequestCallback {

	final WithdrawPresenter presenter;

	WithdrawInfoCallback(WithdrawPresenter presenter) {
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
