/*
 * Shows similar products on a detail screen with a picture, a name and a price prefixed by the
 * pre_amount string. Each row's add button reports its goods id through itemClickListener.
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.CommodityDetailsItemModel;

import java.util.List;

/**
 * @Description 商品详情相似商品Adapter
 * 
 */
public class CommodityDetailsAdapter extends
		SimpleListAdapter<CommodityDetailsItemModel> {

	public CommodityDetailsAdapter(Context context, int layoutResId,
			List<CommodityDetailsItemModel> items) {
		super(context, layoutResId, items);
	}

	@Override
	protected void convert(ViewHolder viewHolder, CommodityDetailsItemModel item) {
		final int position = viewHolder.getPosition();

		viewHolder.loadImage(R.id.hot_commodity_image, item.getGoodsPic());
		viewHolder.setText(R.id.commodity_name, item.getGoodsName());
		viewHolder
				.setText(
						R.id.commodity_price,
						context.getString(R.string.pre_amount)
								+ item.getGoodsPrice());
		// The listener holds the position and item as they are at bind time, so every convert
		// gives the row a fresh one.
		viewHolder.setOnClickListener(R.id.commo_det_add,
				new CommodityDetailsClickListener(this, position, item));
	}

}
