/*
 * Shows two text fields per row: the model's title in rob_title and its content in the goods_num
 * view.
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.RobOtherModel;

import java.util.List;

public class RobOtherAdapter extends SimpleListAdapter<RobOtherModel> {
    public RobOtherAdapter(Context context, int layoutId, List<RobOtherModel> mData) {
        super(context, layoutId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, RobOtherModel robOtherModel) {
        holder.setText(R.id.rob_title, robOtherModel.getTitle());
        holder.setText(R.id.goods_num, robOtherModel.getContent());
    }
}
