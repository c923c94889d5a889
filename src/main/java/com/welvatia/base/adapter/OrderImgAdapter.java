/*
 * Shows order goods images in a RecyclerAdapter, loading each picture with the launcher icon as
 * placeholder and routing item taps to the adapter's item click listener.
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.recycler.RecyclerAdapter;
import com.welvatia.base.recycler.RecyclerViewHolder;
import com.welvatia.base.model.OrderImgModel;

import java.util.List;

public class OrderImgAdapter extends RecyclerAdapter<OrderImgModel> {

    public OrderImgAdapter(Context context, int layoutId, List<OrderImgModel> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position) {
        OrderImgModel orderImgModel = items.get(position);
        holder.loadImage(R.id.goods_item, orderImgModel.getGoodsPic(), R.drawable.ic_launcher);
        // The listener captures this position at bind time and reports that value on click.
        holder.setOnClickListener(R.id.item_layout, new OrderImgClickListener(this, position));
    }
}
