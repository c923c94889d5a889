/*
 * Binds profile rows by the model's type: 0 shows a section caption, 1 shows a key and its value,
 * and any other type rebuilds a flow layout of label tags. For key-value rows the key text is
 * compared with the sex and birthday strings, and the value is shown as a gender with an icon or
 * as a date; other keys show the raw value. Each label tag is a plain TextView with a gray-stroked
 * copy of the bg_teg background.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.IndexedItemCallback;
import com.welvatia.base.model.UserInfoModel;
import com.welvatia.base.util.DateUtil;
import com.welvatia.liulayout.FilterFlowLayout;

import java.util.ArrayList;

public class UserInfoAdapter extends SimpleListAdapter<UserInfoModel> {

    private ViewGroup.LayoutParams textParams;
    /**
     * Shared by every label tag; the constructor gives it 5-pixel margins on each side.
     */
    private FilterFlowLayout.LayoutParams tagParams = new FilterFlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public UserInfoAdapter(Context context, ArrayList<UserInfoModel> models, IndexedItemCallback<UserInfoModel> adapterCallback) {
        super(context, models, adapterCallback);
        tagParams.leftMargin = 5;
        tagParams.rightMargin = 5;
        tagParams.topMargin = 5;
        tagParams.bottomMargin = 5;
        textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Starts false and is applied through setEnabled to each value view.
     */
    private boolean editable = false;

    @Override
    protected void convert(ViewHolder holder, UserInfoModel t) {
        if (t.getType() == 0) {

            TextView funcCommentView = holder.findView(R.id.func_comment);
            funcCommentView.setText(t.getKey());
            funcCommentView.setVisibility(View.VISIBLE);

        } else if (t.getType() == 1) {

            holder.setText(R.id.func, t.getKey());
            TextView numsView = holder.findView(R.id.nums);
            numsView.setEnabled(editable);
            if (t.getKey().equals(context.getString(R.string.sex))) {
                int drawableId = 0;
                String value = "";
                // "M" and "F" pick the male or female text and icon; any other value shows the
                // secret text with no icon, and a null value throws at equals.
                if (t.getValue().equals("M")) {
                    drawableId = R.drawable.ic_male;
                    value = context.getString(R.string.male);

                } else if (t.getValue().equals("F")) {
                    drawableId = R.drawable.ic_female;
                    value = context.getString(R.string.female);
                } else {
                    value = context.getString(R.string.secret);
                }
                numsView.setText(value);
                // A drawable id of 0 clears the left icon.
                numsView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

            } else if (t.getKey().equals(context.getString(R.string.birthday))) {

                // The value must be a long written as text; other text makes parseLong throw. An
                // empty value clears the view.
                if (!TextUtils.isEmpty(t.getValue())) {
                    numsView.setText(DateUtil.formatDay(Long.parseLong(t.getValue())));
                    numsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    numsView.setText("");
                    // Every branch resets the compound drawables, so a recycled view does not keep
                    // the sex icon.
                    numsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            } else {
                numsView.setText(t.getValue());
                numsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


        } else {

            FilterFlowLayout tagFlowLayout = holder.findView(R.id.label_flow_layout);
            // Clears the tags of the item previously bound to this recycled view.
            tagFlowLayout.removeAllViews();

            if (t.getLabelList() != null) {
                int len = t.getLabelList().size();
                for (int i = 0; i < len; i++) {
                    int nums = t.getLabelList().get(i).getNumber();
                    // A positive count is appended after a space, so a label "Kind" with number 3
                    // reads "Kind 3"; a count of zero or less shows the name alone.
                    View labelTag = createLabelView(t.getLabelList().get(i).getName() + (nums > 0 ? " " + nums : ""));
                    tagFlowLayout.addView(labelTag, tagParams);
                }
            }

        }
    }

    private View createLabelView(String text) {
        TextView labelView = new TextView(context);
        labelView.setText(text);
        labelView.setTextColor(Color.BLACK);
        labelView.setLayoutParams(textParams);
        labelView.setPadding(15, 7, 15, 7);
        // mutate keeps the stroke change from affecting other drawables loaded from bg_teg.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_teg).mutate();
        drawable.setStroke(1, Color.GRAY);
        labelView.setBackgroundDrawable(drawable);
        return labelView;
    }
}
