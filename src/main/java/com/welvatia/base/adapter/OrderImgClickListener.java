/*
 * Forwards a tap on an order image to the owning adapter's itemClickListener with the position
 * captured at bind time, and does nothing while no listener is set.
 */
package com.welvatia.base.adapter;

import android.view.View;

class OrderImgClickListener implements View.OnClickListener {

    final OrderImgAdapter adapter;

    private final int position;

    OrderImgClickListener(OrderImgAdapter orderImgAdapter, int position) {
        adapter = orderImgAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

}
