/*
 * Forwards an add-button tap to the adapter's itemClickListener with the row position and the
 * goods id as a string. Nothing happens when no listener is set.
 */
package com.welvatia.base.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.welvatia.base.model.CommodityDetailsItemModel;

/**
 * 点击某个相似商品
 */
class CommodityDetailsClickListener implements OnClickListener {
	final CommodityDetailsAdapter adapter;
	private final int position;
	private final CommodityDetailsItemModel item;

	CommodityDetailsClickListener(CommodityDetailsAdapter adapter,
			int position, CommodityDetailsItemModel item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onChildClick(v, position,
					String.valueOf(item.getGoodsId()));
		}
	}

}
