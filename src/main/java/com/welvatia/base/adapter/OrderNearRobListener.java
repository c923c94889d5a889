/*
 * Opens ShopOwnerRobActivity for the order bound to the row, passing its number under the
 * "order_no" extra and handing the intent to the adapter's launch.
 */
package com.welvatia.base.adapter;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.activity.ShopOwnerRobActivity;
import com.welvatia.base.model.OrderNearModel;

class OrderNearRobListener implements android.view.View.OnClickListener {

    final OrderNearAdapter adapter;
    private final OrderNearModel order;

    OrderNearRobListener(OrderNearAdapter orderNearAdapter, OrderNearModel orderNearModel) {
        adapter = orderNearAdapter;
        order = orderNearModel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ShopOwnerRobActivity.class);
        intent.putExtra("order_no", order.getOrderNo());
        adapter.launch(intent);
    }

}
