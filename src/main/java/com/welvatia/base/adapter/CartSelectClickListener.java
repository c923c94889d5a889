package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 选择某一记录
 */
class CartSelectClickListener implements OnClickListener {
	final CartAdapter adapter;
	private final int position;

	CartSelectClickListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * "0" marks the delete control's click, apart from the "1" and "-1" sent by the quantity buttons.
	 */
	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position, "0");
		}
	}
}
