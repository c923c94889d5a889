/*
 * Single-choice handler for the time list: it marks only the tapped row in TimeListAdapter's
 * shared checkedStates, refreshes the list and records the row as selectedTimeIndex.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welvatia.base.adapter.TimeListAdapter;

class OrderSubmitItemClickListener implements AdapterView.OnItemClickListener {

	final Order_submitActivity activity;

	OrderSubmitItemClickListener(Order_submitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The map is cleared and then refilled with false for each row, so exactly one entry stays
		// checked after the tap.
		TimeListAdapter.checkedStates.clear();
		for (int i = 0; i < activity.timeList.size(); i++) {
			TimeListAdapter.checkedStates.put(i, false);
		}
		TimeListAdapter.checkedStates.put(position, true);
		activity.timeAdapter.notifyDataSetChanged();
		activity.selectedTimeIndex=position;
	}

}
