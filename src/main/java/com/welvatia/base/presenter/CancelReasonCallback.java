/*
 * Receives the reason picked in the cancel dialog and passes the order number and label id to
 * OrderActionPresenter.cancelOrder; index and view are not used.
 */
package com.welvatia.base.presenter;

import android.view.View;

import com.welvatia.base.callback.ViewClickCallback;

class CancelReasonCallback implements ViewClickCallback {

	final OrderActionPresenter presenter;

	CancelReasonCallback(OrderActionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onViewAction(int index, String orderNo, int labelId,
			View view) {
		 presenter.cancelOrder(orderNo, labelId);
	}

}
