/*
 * Drives the password screen's send-code button as a countdown. Each tick shows the whole seconds
 * left, truncated, and on finish the button is re-enabled and its get-code label restored.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;

import com.welvatia.base.R;

class ModifyPassCountDownTimer extends CountDownTimer{
	final ModifyPassActivity activity;
	ModifyPassCountDownTimer(ModifyPassActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
     }

	@Override
	public void onFinish() {
		activity.sendCodeView.setEnabled(true);
		activity.sendCodeView.setText(activity.getString(R.string.get_code));
		activity.countDownTimer.cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.sendCodeView.setText(activity.getString(R.string.count_down, millisUntilFinished / 1000));
	}
}
