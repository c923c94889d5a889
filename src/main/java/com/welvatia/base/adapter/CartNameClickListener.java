/*
 * Opens the product detail screen when a cart item's name is tapped and passes only goodsId, while
 * a picture tap also sends the name, picture and price.
 */
package com.welvatia.base.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.welvatia.base.activity.commodity.CommodityDetailsActivity;
import com.welvatia.base.model.CartInfoItem;

/**
 * 点击购物车中商品的名字
 */
class CartNameClickListener implements OnClickListener {

	final CartAdapter adapter;
	private final CartInfoItem item;

	CartNameClickListener(CartAdapter adapter, CartInfoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				CommodityDetailsActivity.class);
		intent.putExtra("goodsId", item.getGoodsId());

		adapter.launch(intent);
	}

}
