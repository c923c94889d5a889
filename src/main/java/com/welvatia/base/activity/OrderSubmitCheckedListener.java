/*
 * Maps Order_submitActivity's radio choice to orderType, with 1 for send order and 2 for rob
 * order.
 */
package com.welvatia.base.activity;

import android.widget.RadioGroup;

import com.welvatia.base.R;

class OrderSubmitCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final Order_submitActivity activity;

	OrderSubmitCheckedListener(Order_submitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Choosing send order also resets the chosen time to the first entry and clears the shown
		// time; rob order leaves both as they are.
		case R.id.rb_send_order:
			activity.orderType = 1;
			activity.selectedTimeIndex=0;
			activity.timeText.setText("");
			break;
		case R.id.rb_rob_order:
			activity.orderType = 2;
			break;
		default:
			break;
		}
	}

}
