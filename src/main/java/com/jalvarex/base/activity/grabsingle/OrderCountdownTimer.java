/*
 * Shows the order's remaining wait as minutes:seconds and polls the order at a set rate. The
 * minutes and seconds are held in the activity's displayMinutes and remainSeconds. Each tick steps
 * the seconds down and rebuilds the text. On finish it shows 00:00 and opens the order detail
 * page.
 */
package com.jalvarex.base.activity.grabsingle;

import android.os.CountDownTimer;

class OrderCountdownTimer extends CountDownTimer {

    int tickCount = 0;
    String timeText;
    final WaitGrabSingleActivity activity;


    OrderCountdownTimer(WaitGrabSingleActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countDownTimer.cancel();
        activity.countdownText.setText("00:00");
        activity.openOrderPage(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Polling follows tickCount: with pollTime 5000, ticks 5, 10, 15 and so on call pollOrder.
        tickCount++;
        activity.remainSeconds--;
        if (activity.remainSeconds == 0) {
            timeText = activity.displayMinutes + ":00";
        } else if (activity.remainSeconds == -1) {
            activity.displayMinutes--;
            activity.remainSeconds = 59;
            timeText = activity.displayMinutes + ":59";
        } else if (activity.remainSeconds < 10) {
            timeText = activity.displayMinutes + ":0" + activity.remainSeconds;
        } else
            timeText = activity.displayMinutes + ":" + activity.remainSeconds;

        activity.countdownText.setText(timeText);

        // poll the order state once every poll interval
        if (tickCount % (activity.pollTime / 1000) == 0)
            activity.presenter.pollOrder(activity.orderNo, activity.shopNumber);
    }
}
