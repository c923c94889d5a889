/*
 * Counts down inside the rush dialog. Each tick writes the whole seconds left into the given
 * label. On finish it closes the dialog if it is showing and calls openOrderPage(true).
 */
package com.jalvarex.base.activity.grabsingle;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welvatia.base.R;

/* 自定义倒计时类处理 */
class DialogCountdownTimer extends CountDownTimer {
    final WaitGrabSingleActivity activity;
    private final TextView countdownLabel;

    DialogCountdownTimer(WaitGrabSingleActivity activity, long millisInFuture,
                         long countDownInterval, TextView countdownLabel) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.countdownLabel = countdownLabel;
    }

    @Override
    public void onFinish() {
        cancel();
        if (activity.tipDialog != null && activity.tipDialog.isShowing()) {
            activity.tipDialog.cancel();
        }
        activity.openOrderPage(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 2600 ms left shows as 2.
        countdownLabel.setText(activity.getString(R.string.countdown_msg,
                millisUntilFinished / 1000));
    }

}
