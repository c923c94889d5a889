/*
 * Confirm button of the time dialog: it closes the dialog and shows the time at selectedTimeIndex,
 * formatted relative to baseTime.
 */
package com.welvatia.base.activity;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.util.DateUtil;

class OrderSubmitConfirmListener implements View.OnClickListener {

	final Order_submitActivity activity;
	private final Dialog dialog;

	OrderSubmitConfirmListener(Order_submitActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// selectedTimeIndex must lie inside timeList, or get throws IndexOutOfBoundsException.
		activity.timeText.setText(DateUtil.formatRelativeDate(activity.timeList.get(activity.selectedTimeIndex),activity.baseTime) );
	}

}
