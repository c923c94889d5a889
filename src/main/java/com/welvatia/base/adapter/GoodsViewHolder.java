/*
 * Holds the views of one home goods cell, so HomeGoodsAdapter can rebind a recycled cell through
 * its tag without looking each view up again.
 */
package com.welvatia.base.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatia.base.widget.RoundImageView;

class GoodsViewHolder {
	final HomeGoodsAdapter adapter;

	LinearLayout contentLayout;

	RoundImageView goodsImage;

	TextView goodsName, goodsPrice;

	LinearLayout container;

	GoodsViewHolder(HomeGoodsAdapter adapter) {
		this.adapter = adapter;
	}

}
