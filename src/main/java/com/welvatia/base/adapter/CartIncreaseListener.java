/*
 * Handles a tap on a row's plus button. It disables plus once the next count would reach 99,
 * re-enables minus, and sends "1" with the row position through itemClickListener; the count
 * itself is changed elsewhere.
 */
package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 购物车商品数量加
 */
class CartIncreaseListener implements OnClickListener {
	final CartAdapter adapter;
	private final TextView tvNum;
	private final ImageButton ibIncrease;
	private final ImageButton ibDecrease;
	private final int position;

	CartIncreaseListener(CartAdapter adapter, TextView tvNum,
			ImageButton ibIncrease, ImageButton ibDecrease, int position) {
		this.adapter = adapter;
		this.tvNum = tvNum;
		this.ibIncrease = ibIncrease;
		this.ibDecrease = ibDecrease;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// E.g. a shown "98" gives 99, the same cap that CartAdapter.convert uses.
		if ((Integer.parseInt((tvNum.getText() + "").trim()) + 1) == 99) {
			ibIncrease.setEnabled(false);
		}

		ibDecrease.setEnabled(true);

		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position, "1");
		}
	}

}
