/*
 * The row position is fixed when the listener is made, while adapter.itemClickListener is read on
 * every click, so a listener set after binding still receives clicks.
 */
package com.welvatia.base.adapter;

import android.view.View;

/**
 * Reports a click on the default-check label as action "2" with the row position. Without a
 * listener it does nothing.
 */
class AddressDefaultClickListener implements View.OnClickListener {
	final AddressAdapter adapter;

	/**
	 * Row position captured at creation and reported unchanged with every click.
	 */
	private final int position;

	AddressDefaultClickListener(AddressAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position, "2");
		}
	}

}
