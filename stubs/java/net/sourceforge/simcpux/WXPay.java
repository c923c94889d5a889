// Stands in for the WeChat pay helper (net.sourceforge.simcpux, over the WeChat SDK) and the WeChat
// Pay service behind it, which cannot be had here. pay(orderNo, body, totalFee, notifyUrl) pays an
// order of totalFee fen and gives the result as the pay result text the app's handler reads
// ("resultStatus={..};memo={..};result={..}", read by com.alipay.sdk.pay.demo.PayResult). It answers unpaid
// (6001, the user cancelled) unless a test has set paid; then, as the service does, it first posts
// the payment to notifyUrl (form fields out_trade_no, total_fee in fen, result_code=SUCCESS) and
// answers 9000. paid holds for one payment. Called off the main thread. The post is the Alipay
// stand-in's (PayTask.notify).
package net.sourceforge.simcpux;

import android.content.Context;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WXPay {

    /** Set by a test: the next payment is made. */
    public static volatile boolean paid;

    public WXPay(Context context) {
    }

    public String pay(String orderNo, String body, int totalFee, String notifyUrl) {
        if (!paid) {
            return "resultStatus={6001};memo={用户取消};result={}";
        }
        paid = false;
        String form = "out_trade_no=" + URLEncoder.encode(orderNo, StandardCharsets.UTF_8) + "&total_fee=" + totalFee
                + "&result_code=SUCCESS";
        PayTask.notify(notifyUrl, form);
        return "resultStatus={9000};memo={};result={out_trade_no=" + orderNo + "}";
    }
}
