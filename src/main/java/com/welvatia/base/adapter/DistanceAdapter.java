/*
 * Shows each delivery distance option as a single text row, taken from the model's description.
 */
package com.welvatia.base.adapter;

import android.content.Context;

import com.welvatia.base.R;
import com.welvatia.base.model.DistanceModel;

import java.util.List;

/**
 * 配送距离的Adapter
 * 
 */
public class DistanceAdapter extends SimpleListAdapter<DistanceModel> {

	public DistanceAdapter(Context context, int layoutResId,
			List<DistanceModel> items) {
		super(context, layoutResId, items);
	}

	@Override
	protected void convert(ViewHolder viewHolder, DistanceModel item) {
		viewHolder.setText(R.id.distance_info, item.getDescription());
	}
}
