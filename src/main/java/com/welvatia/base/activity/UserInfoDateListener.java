/*
 * Writes the date picked in UserInfoActivity's picker into the given view as year-month-day.
 */
package com.welvatia.base.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class UserInfoDateListener implements DatePickerDialog.OnDateSetListener {

	final UserInfoActivity activity;
	private final TextView textView;

	UserInfoDateListener(UserInfoActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based and nothing is zero-padded, so month index 0 with day 9 shows
		// as Y-1-9.
		textView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}

}
