/*
 * Callback for the payment timeout dialog. Any result string closes the payment screen through the
 * timer's activity.
 */
package com.welvatia.base.activity;

import com.welvatia.base.callback.StringCallback;

	class PayTimeoutCallback implements StringCallback {
		
		final PayCountDownTimer outer;
		PayTimeoutCallback(PayCountDownTimer outer) {
			this.outer = outer;
		}
		
		@Override
		public void onString(String result) {
			outer.activity.finishWithAnim();
		}
	}
