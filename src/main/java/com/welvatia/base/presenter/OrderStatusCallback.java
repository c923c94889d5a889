/*
 * After a successful status request, sets status "4" on the order at the stored position and
 * redraws the list. The row stays in place, and a failure leaves it unchanged.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class OrderStatusCallback implements RequestCallback {
	final OrderListPresenter presenter;
	private final int position;
	
	OrderStatusCallback(OrderListPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.orderList.get(position).setOrderStatus("4");
		presenter.adapter.notifyDataSetChanged();
	}
}
