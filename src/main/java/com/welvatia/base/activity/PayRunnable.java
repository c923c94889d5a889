/*
 * Runs one payment on a worker thread, because PayTask.pay blocks while the Alipay flow runs. The
 * activity's payType is read when the thread runs, not when it is created. For Alipay, the order
 * string is built as quoted key="value" pairs joined by "&". Either branch ends by posting the
 * result string to the activity's handler.
 */
package com.welvatia.base.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.welvatia.base.model.PayModel;

import net.sourceforge.simcpux.PayConfig;
import net.sourceforge.simcpux.WXPay;

/**
 * Pays the order off the main thread: payType 1 through Alipay with the Alipay PayConfig.notifyUrl
 * as the notify URL, 0 through WeChat Pay with the WeChat PayConfig.notifyUrl. The result string
 * goes to the activity's handler as message 1.
 */
class PayRunnable implements Runnable {
	final Order_payActivity activity;
	final PayModel model;

	PayRunnable(Order_payActivity activity, PayModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void run() {
		String result;
		// For example, a pay price of 12.5 is sent to Alipay as "12.5" and to WXPay as 1250.
		if (activity.payType == 1) {
			String orderInfo = "out_trade_no=\"" + model.getOrderNo() + "\"&subject=\"" + model.getOrderName()
					+ "\"&total_fee=\"" + model.getPayPrice() + "\"&notify_url=\"" + com.alipay.sdk.pay.demo.PayConfig.notifyUrl + "\"";
			result = new PayTask(activity).pay(orderInfo, true);
		} else {
			// WeChat Pay takes the price in fen.
			result = new WXPay(activity).pay(model.getOrderNo(), model.getOrderName(),
					Math.round(model.getPayPrice() * 100), PayConfig.notifyUrl);
		}
		Message msg = new Message();
		// The what value 1 is the code that PayResultHandlerCallback handles as a pay result.
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
