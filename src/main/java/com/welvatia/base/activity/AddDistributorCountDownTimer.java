package com.welvatia.base.activity;

import android.os.CountDownTimer;

/**
 * Drives the get-code button countdown on AddDistributorActivity.
 */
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
		activity. getCodeButton.setText(activity.getString(2131427456));
		activity. countDownTimer.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Whole seconds left: 59,500 ms shows 59.
		activity. getCodeButton.setText(activity.getString(2131427454,
				millisUntilFinished / 1000));
	}

}
