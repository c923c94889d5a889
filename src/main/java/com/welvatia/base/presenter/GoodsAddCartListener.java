/*
 * Turns a click on a goods row's child view into an add-to-cart request for that row.
 */
package com.welvatia.base.presenter;

import android.view.View;

import com.welvatia.base.adapter.OnChildClickListener;

/**
 * position must be a valid index into presenter.items.
 */
class GoodsAddCartListener implements OnChildClickListener {

	final GoodsPresenter presenter;

	GoodsAddCartListener(GoodsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onChildClick(View v, int position, String tagVal) {
		// Adds the clicked row's goods and passes the clicked view along.
		presenter.addToCart(presenter.items.get(position).getGoodsId(), v);
	}

}
