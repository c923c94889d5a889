/*
 * Receipt confirmation callback for one list row. On open it asks the presenter behind the item
 * listener to confirm the order at the captured position, reading the order number from the list
 * at that moment; close does nothing.
 */
package com.welvatia.base.presenter;

import android.view.View;

import com.welvatia.base.callback.StateCallback;

class OrderListConfirmCallback implements StateCallback {

	final OrderListItemClickListener owner;
	private final int position;
	private final View v;

	OrderListConfirmCallback(OrderListItemClickListener orderListItemClickListener, int position, View v) {
		owner = orderListItemClickListener;
		this.position = position;
		this.v = v;
	}

	@Override
	public void onOpen() {
		owner.owner.confirmOrder(position, owner.owner.orderList.get(position).getOrderNo(), v);
	}

	@Override
	public void onClose() {
		// Does nothing on close
	}

}
