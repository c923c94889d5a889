/*
 * Fills an order's goods rows with name, quantity and price, prefixing the quantity with "x" and
 * the price with "￥".
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.OrderFlowGoodsItem;

import java.util.List;

/**
 * 订单商品列表适配器
 */
public class OrderFlowAdapter extends SimpleListAdapter<OrderFlowGoodsItem> {

    public OrderFlowAdapter(Context context, int layoutId, List<OrderFlowGoodsItem> mData) {
        super(context, layoutId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, OrderFlowGoodsItem item) {
        holder.setText(R.id.goods_name, item.getGoodsName());
        holder.setText(R.id.goods_num, "x" + item.getGoodsNumber());
        // The values are joined by string concatenation, so they appear exactly as their string
        // form renders them.
        holder.setText(R.id.goods_price, "￥" + item.getGoodsPrice());
    }
}
