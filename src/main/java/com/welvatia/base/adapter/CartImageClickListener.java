/*
 * Opens the product detail screen when a cart item's picture is tapped, starting it through the
 * adapter.
 */
package com.welvatia.base.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.welvatia.base.activity.commodity.CommodityDetailsActivity;
import com.welvatia.base.model.CartInfoItem;

/**
 * 点击购物车中的商品图片
 */
class CartImageClickListener implements OnClickListener {

	final CartAdapter adapter;
	private final CartInfoItem item;

	CartImageClickListener(CartAdapter adapter, CartInfoItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				CommodityDetailsActivity.class);
		// A name tap sends only goodsId, but a picture tap also passes the name, picture URL and
		// price.
		intent.putExtra("commName", item.getGoodsName());
		intent.putExtra("goodsId", item.getGoodsId());
		intent.putExtra("imgUrl", item.getGoodsPic());
		intent.putExtra("muney", item.getGoodsPrice());

		adapter.launch(intent);
	}

}
