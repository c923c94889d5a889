/*
 * Counts down on AddDistributorActivity's get-code button, showing whole seconds left on each tick
 * and restoring the enabled get_code label when time runs out.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;

import com.welvatia.base.R;

class AddDistributorCountDownTimer extends CountDownTimer {

	final AddDistributorActivity activity;

	AddDistributorCountDownTimer(AddDistributorActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setEnabled(true);
		activity. getCodeButton.setText(activity.getString(R.string.get_code));
		activity. countDownTimer.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 4,999 ms left shows as 4.
		activity. getCodeButton.setText(activity.getString(R.string.count_down,
				millisUntilFinished / 1000));
	}

}
