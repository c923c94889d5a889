/*
 * Counts down on the order detail screen, rewriting the order text views each tick with the
 * remaining time as mm：ss, and reloads the order detail once when the countdown ends. Where the
 * time appears depends on the session's order state: after text B in state 0, inside text A in
 * states 1 and 2, and nowhere in other states.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;

import com.welvatia.base.session.UserSession;

	class OrderDetailCountDownTimer extends CountDownTimer {
		final Order_detailActivity activity;
		OrderDetailCountDownTimer(Order_detailActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}
		
		@Override
		public void onFinish() {
			// stateFlag limits the reload to a single run. It is set even when the load throws, so
			// a failed load is not retried from here.
			if (!activity.stateFlag) {
				try {
					activity.presenter.loadOrderDetail(activity.orderNo);
				} catch (Exception e) {
				}
				activity.stateFlag = true;
			}
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			String minuteString;
			// For example, 125000 ms is 125 s, which gives minute 2 and second 5, shown as 02：05.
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
//            更新界面显示
			switch (UserSession.getOrderState()) {
				case 0:
					try {
						activity.orderTextBView.setText(activity.presenter.orderInfo.getOrderTextB()+"\n剩余支付时间 " + minuteString + "："+ secondString);
						activity.orderTextAView.setText(activity.presenter.orderInfo.getOrderTextA());
					} catch (Exception e) {
						
					}
					break;
				case 1:
				case 2:
					try {
						activity.orderTextAView.setText(activity.presenter.orderInfo.getOrderTextA()+ minuteString + "："+ secondString + ")");
						activity.orderTextBView.setText(activity.presenter.orderInfo.getOrderTextB());
					} catch (Exception e) {
						
					}
					break;
			}
		}
	}
