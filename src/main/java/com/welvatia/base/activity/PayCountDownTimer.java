/*
 * Shows the remaining payment time on the payment screen as mm：ss each tick. When time runs out it
 * shows the zero-time text, marks payTimeout, flags the order list and detail as changed, and
 * opens a two-button dialog whose callback closes the screen.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.util.DialogUtil;

class PayCountDownTimer extends CountDownTimer {
		final Order_payActivity activity;
		PayCountDownTimer(Order_payActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}
		
		@Override
		public void onFinish() {
			activity.restTimeText.setText(activity.getString(R.string.pay_rest_time, activity
					.getString(R.string.pay_rest_time_zero)));
			activity.payTimeout = true;
			AppConfig.orderListChanged = true;
			AppConfig.orderDetailChanged = true;
			DialogUtil.showTwoButtonDialog(activity, activity.getString(R.string.pay_rest_time_zero_title),
					activity.getString(R.string.pay_rest_time_hint), new PayTimeoutCallback(this), false);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			String minuteString;
			// For example, 59000 ms gives minute 0 and second 59, shown as 00：59. Minutes are not
			// capped, so 6000000 ms shows as 100：00.
			int minute = (int) ((millisUntilFinished / 1000) / 60);
			if (minute < 10) {
				minuteString = "0" + minute;
			} else {
				minuteString = String.valueOf(minute);
			}
			String secondString;
			int second = (int) ((millisUntilFinished / 1000) % 60);
			if (second < 10) {
				secondString = "0" + second;
			} else {
				secondString = String.valueOf(second);
			}
			activity.restTimeText.setText(activity.getString(R.string.pay_rest_time, minuteString + "："
					+ secondString));
		}
	}
