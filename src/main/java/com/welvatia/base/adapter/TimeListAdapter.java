/*
 * Lists timestamps as formatted date-time rows, each showing an active or inactive check icon read
 * from the static checkedStates array. The timestamp list and the states are both static, so every
 * instance shares them, and each constructor call replaces the list and empties the states.
 * initCheckedStates must run after the constructor and before rows are drawn.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvatia.base.R;
import com.welvatia.base.util.DateUtil;

import java.util.List;

public class TimeListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private static List<Long> timestamps;
    public static SparseArray<Boolean> checkedStates;

    public TimeListAdapter(Context context, List<Long> timestamps) {
        TimeListAdapter.timestamps = timestamps;
        inflater = LayoutInflater.from(context);
        this.context = context;
        checkedStates = new SparseArray<Boolean>();
    }

    /**
     * Returns early when the states already hold as many entries as there are timestamps, so
     * existing choices survive; otherwise it marks positions 0 to count-1 unchecked and then
     * checks position 0.
     */
    public static void initCheckedStates(int count) {
        if (checkedStates.size() >= timestamps.size()) {
            return;
        }
        for (int i = 0; i < count; i++) {
            checkedStates.put(i, false);
        }
        // 默认选中第一项
        checkedStates.put(0, true);
    }

    @Override
    public int getCount() {
        return timestamps.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the timestamp.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        TimeViewHolder holder;

        if (convertView == null) {

            inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_time, null);	// 定制化自己的View
            holder = new TimeViewHolder();

            holder.textView = convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);

        } else {
            holder = (TimeViewHolder) convertView.getTag();
        }

        Drawable drawable;
        // 标记选中状态
        if (!checkedStates.get(position)) {
            drawable = context.getResources().getDrawable(R.drawable.choice_deactive);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textView.setCompoundDrawables(null, null, drawable, null);

        } else {
            drawable = context.getResources().getDrawable(R.drawable.choice_active);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textView.setCompoundDrawables(null, null, drawable, null);

        }
        holder.textView.setText(DateUtil.formatDateTime(timestamps.get(position)));
        return convertView;
    }


}
