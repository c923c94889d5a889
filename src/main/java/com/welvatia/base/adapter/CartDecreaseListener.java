/*
 * Handles a tap on a row's minus button. It works out the count that would follow, updates the
 * enabled state of both buttons, then sends "-1" with the row position through the adapter's
 * itemClickListener.
 */
package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 购物车商品数量减
 */
class CartDecreaseListener implements OnClickListener {
	final CartAdapter adapter;
	private final TextView tvNum;
	private final ImageButton ibDecrease;
	private final ImageButton ibIncrease;
	private final int position;

	CartDecreaseListener(CartAdapter adapter, TextView tvNum,
			ImageButton ibDecrease, ImageButton ibIncrease, int position) {
		this.adapter = adapter;
		this.tvNum = tvNum;
		this.ibDecrease = ibDecrease;
		this.ibIncrease = ibIncrease;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The shown text is not changed here; e.g. "2" gives 1, so decrease is disabled.
		if ((Integer.parseInt((tvNum.getText() + "").trim()) - 1) == 1) {
			ibDecrease.setEnabled(false);
		}

		if ((Integer.parseInt((tvNum.getText() + "").trim()) - 1) < 99) {
			ibIncrease.setEnabled(true);
		}

		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position, "-1");
		}
	}

}
