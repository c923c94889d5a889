/*
 * Forwards the cancel-reason dialog's choice to OrderListPresenter.cancelOrder, passing the
 * position, order number, chosen label and clicked view unchanged.
 */
package com.welvatia.base.presenter;

import android.view.View;

import com.welvatia.base.callback.ViewClickCallback;

class OrderListCancelCallback implements ViewClickCallback {

	final OrderListPresenter owner;

	OrderListCancelCallback(OrderListPresenter orderListPresenter) {
		owner = orderListPresenter;
	}

	@Override
	public void onViewAction(int position, String orderNo, int labelId, View v) {
		owner.cancelOrder(position, orderNo, labelId, v);
	}

}
