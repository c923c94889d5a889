/*
 * Shows each cancel reason as a tag whose text color and background switch between a yellow
 * selected look and a dark unselected one, according to the model's flag.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.CancelLabelModel;

import java.util.List;

public class CancelLabelAdapter extends SimpleListAdapter<CancelLabelModel> {
    public CancelLabelAdapter(Context context, int layoutId, List<CancelLabelModel> mData) {
        super(context, layoutId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, CancelLabelModel cancelLabelModel) {

        TextView labelView = holder.findView(R.id.text);
        labelView.setText(cancelLabelModel.getLabelText());
        // Both branches set the color and the background, so a recycled view never keeps the other
        // state's look.
        if (cancelLabelModel.isFlag()) {
            labelView.setTextColor(context.getResources().getColor(R.color.yellow));
            labelView.setBackgroundResource(R.drawable.bg_yellow_tag);
        } else {
            labelView.setTextColor(context.getResources().getColor(R.color.default_tv_text_main));
            labelView.setBackgroundResource(R.drawable.bg_black_tag);
        }
    }
}
