/*
 * Forwards a product row tap to itemClickListener with the row position and an empty extra string.
 * Without a listener it does nothing.
 */
package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击商品
 */
class CommodityListClickListener implements OnClickListener {
	final CommodityListAdapter adapter;
	private final int position;

	CommodityListClickListener(CommodityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position, "");
		}
	}
}
