/*
 * Reset button of the time dialog: it closes the dialog, scrolls the list to the top and makes the
 * first time both selected and checked, then shows that time and refreshes the list.
 */
package com.welvatia.base.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.welvatia.base.adapter.TimeListAdapter;
import com.welvatia.base.util.DateUtil;

class OrderSubmitResetListener implements View.OnClickListener {

	final Order_submitActivity activity;
	private final Dialog dialog;
	private final ListView listView;

	OrderSubmitResetListener(Order_submitActivity activity,
			Dialog dialog, ListView listView) {
		this.activity = activity;
		this.dialog = dialog;
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listView.setSelection(0);
		activity.selectedTimeIndex=0;
		// Rows up to timeList's size are unchecked before row 0 is checked, so only the first row
		// stays marked among them.
		for (int i = 0; i < activity.timeList.size(); i++) {
			TimeListAdapter.checkedStates.put(i, false);
		}
		TimeListAdapter.checkedStates.put(0, true);
		// If timeList is empty, get(0) throws IndexOutOfBoundsException.
		activity.timeText.setText(DateUtil.formatRelativeDate(activity.timeList.get(activity.selectedTimeIndex),activity.baseTime) );
		activity.timeAdapter.notifyDataSetChanged();
	}

}
