/*
 * Forwards any tap on an order row's buttons or goods area to the adapter's child-click listener.
 * It sends the row position fixed at creation and the status the binder set last; with no
 * listener, the tap is dropped.
 */
package com.welvatia.base.adapter;

import android.view.View;

class OrderButtonClickListener implements View.OnClickListener {

	private String orderStatus;

	final OrderAdapter orderAdapter;

	private int position;

	public OrderButtonClickListener(OrderAdapter orderAdapter, int position) {
		this.orderAdapter = orderAdapter;
		this.position = position;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	@Override
	public void onClick(View v) {
		if (orderAdapter.itemClickListener != null) {
			orderAdapter.itemClickListener.onChildClick(v, position, orderStatus);
		}
	}
}
