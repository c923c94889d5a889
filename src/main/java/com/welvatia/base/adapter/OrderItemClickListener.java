/*
 * Opens a screen when an order's thumbnail is tapped. The order captured at bind time decides the
 * target, whichever thumbnail was touched.
 */
package com.welvatia.base.adapter;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.activity.Order_detailActivity;
import com.welvatia.base.recycler.OnRecyclerItemClickListener;
import com.welvatia.base.model.OrderBuyModel;
import com.welvatia.base.model.OrderModel;
import com.jalvarex.base.activity.grabsingle.WaitGrabSingleActivity;

class OrderItemClickListener implements OnRecyclerItemClickListener {
	final OrderAdapter orderAdapter;

	private final OrderModel order;

	OrderItemClickListener(OrderAdapter orderAdapter, OrderModel order) {
		this.orderAdapter = orderAdapter;
		this.order = order;
	}

	@Override
	public void onItemClick(View v, int position) {
		Intent intent = new Intent();
		// Status "1" opens the waiting screen with the order's coordinates and a buy model that
		// holds only the order number; any other status opens the detail screen with order_no.
		if (order.getOrderStatus().equals("1")) {
			intent.setClass(orderAdapter.context, WaitGrabSingleActivity.class);
			OrderBuyModel buyModel = new OrderBuyModel();
			buyModel.setOrderNo(order.getOrderNo());
			intent.putExtra("lat", order.getLat());
			intent.putExtra("lng", order.getLng());
			intent.putExtra("buyModel", buyModel);
		} else {
			intent.setClass(orderAdapter.context, Order_detailActivity.class);
			intent.putExtra("order_no", order.getOrderNo());
		}

		// The intent starts through the adapter's launch method, using the adapter's context set
		// on the intent above.
		orderAdapter.launch(intent);
	}

}
