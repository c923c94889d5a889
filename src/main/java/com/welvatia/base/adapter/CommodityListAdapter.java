/*
 * Shows a product list in which ad rows show only the recommendation image and other rows show a
 * picture, name, price and hot badge. Only product rows get a click listener, and it reports the
 * position.
 */
package com.welvatia.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.CommoditySListModel;

import java.util.List;

/**
 * 商品列表的适配器
 * 
 */
@SuppressLint("UseSparseArrays")
public class CommodityListAdapter extends SimpleListAdapter<CommoditySListModel> {

	public CommodityListAdapter(Context context, int layoutResId,
			List<CommoditySListModel> items) {
		super(context, layoutResId, items);
	}

	@Override
	protected void convert(ViewHolder viewHolder, CommoditySListModel item) {
		final int position = viewHolder.getPosition();

		if (item.isAd()) {
			viewHolder.setVisible(R.id.img_rommend, true);
			viewHolder.setVisible(R.id.ll_detail, false);
			viewHolder.setVisible(R.id.commodity_s_hot, false);
			viewHolder.loadImage(R.id.img_rommend, item.getAdvPic(),
					R.drawable.tuijian_shangpin_bg);
		} else {
			// Each branch sets all three views, because a row can be reused for either an ad or a
			// product.
			viewHolder.setVisible(R.id.img_rommend, false);
			viewHolder.setVisible(R.id.ll_detail, true);
			viewHolder.setVisible(R.id.commodity_s_hot, true);
			viewHolder.loadImage(R.id.commodity_image, item.getGoodsPic(),
					R.drawable.tianjia_shangping_bg);
			viewHolder.setText(R.id.comm_list_name, item.getGoodsName());
			viewHolder.setText(R.id.commodity_pamont, "￥" + item.getGoodsPrice());

			// Replaces the true set just above: the badge shows only when isHot is nonzero.
			viewHolder.setVisible(R.id.commodity_s_hot, item.getIsHot() == 0 ? false
					: true);

			viewHolder.setOnClickListener(R.id.ll_detail,
					new CommodityListClickListener(this, position));
		}
	}

}
