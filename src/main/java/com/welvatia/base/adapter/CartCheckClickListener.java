/*
 * Stores the clicked check box's new state as its row's flag, then redraws the list and recomputes
 * the totals, so the row's transparency and the total follow the click.
 */
package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

/**
 * 选择某一个Item
 */
class CartCheckClickListener implements OnClickListener {
	final CartAdapter adapter;
	private final int position;
	private final CheckBox checkBox;

	CartCheckClickListener(CartAdapter adapter, int position, CheckBox checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		adapter.checkedStates.put(position, checkBox.isChecked());
		adapter.notifyDataSetChanged();
		adapter.updateTotal();
	}

}
