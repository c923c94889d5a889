/*
 * Handles payment result messages for the payment screen. Only what == 1 is acted on: its obj
 * string is parsed into a PayResult, and the status chooses between closing on success, a pending
 * toast, or restarting the countdown with a failure toast. Returning false lets the Handler's own
 * handleMessage run as well.
 */
package com.welvatia.base.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.pay.demo.PayResult;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.util.ToastUtil;

class PayResultHandlerCallback implements Handler.Callback {
		final Order_payActivity activity;
		PayResultHandlerCallback(Order_payActivity activity) {
			this.activity = activity;
		}
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					PayResult payResult = new PayResult((String) msg.obj);
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						AppConfig.orderListChanged = true;
						AppConfig.orderDetailChanged = true;
						ToastUtil.showToast(activity, R.string.pay_success_hint);
						activity.finishWithAnim();
					} else {
						// “8000”代表支付结果还在等待确认
						if (TextUtils.equals(resultStatus, "8000")) {
							ToastUtil.showToast(activity, R.string.pay_result_confirm);
						} else {
							// 其他值判断为支付失败，重新启动计时器
							if (Order_payActivity.countDownTimer != null) {
								Order_payActivity.countDownTimer.start();
							}
							ToastUtil.showToast(activity, R.string.pay_failure_cancel);
						}
					}
					break;
				default:
					break;
			}
			return false;
		}
	}
