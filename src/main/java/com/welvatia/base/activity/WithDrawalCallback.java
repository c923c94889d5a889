/*
 * Confirm action of the withdrawal price dialog: it clears the typed amount and asks the presenter
 * to reload the withdrawal info; closing the dialog does nothing.
 */
package com.welvatia.base.activity;

import com.welvatia.base.callback.StateCallback;

class WithDrawalCallback implements StateCallback {

	final WithDrawalActivity activity;

	WithDrawalCallback(WithDrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		activity.amountInput.setText("");
		activity.presenter.loadWithdrawInfo();
	}

	@Override
	public void onClose() {

	}

}
