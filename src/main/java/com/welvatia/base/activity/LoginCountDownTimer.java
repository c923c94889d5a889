/*
 * Drives the login screen's get-code button as a countdown. Each tick shows the whole seconds
 * left, and on finish the button is re-enabled with its original label.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;

import com.welvatia.base.R;

class LoginCountDownTimer extends CountDownTimer{
	final  LoginActivity activity;
	LoginCountDownTimer(LoginActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		}

	@Override
	public void onFinish() {
		activity.getCodeText.setEnabled(true);
		activity.getCodeText.setText(activity.getString(R.string.get_code));
		activity.countDownTimer.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 4999 ms left is shown as 4.
		activity.getCodeText.setText(activity.getString(R.string.count_down, millisUntilFinished / 1000));
	}
}
