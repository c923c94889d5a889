// Stands in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask) and the Alipay service behind
// it, which cannot be had here. pay(payInfo, showLoading) takes the order text the app builds
// (key="value" pairs joined by &: out_trade_no, subject, total_fee in yuan, notify_url) and answers
// as the SDK does, with a result text "resultStatus={..};memo={..};result={..}" (read by
// com.alipay.sdk.pay.demo.PayResult). It answers unpaid (6001, the user left the payment) unless a
// test has set paid; then, as the service does, it first posts the payment to the order's
// notify_url (form fields out_trade_no, total_fee, trade_status=TRADE_SUCCESS) and answers 9000.
// paid holds for one payment. Called off the main thread, as the SDK requires.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    /** Set by a test: the next payment is made. */
    public static volatile boolean paid;

    private static final Pattern FIELD = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    /**
     * The activity is ignored here; the SDK's PayTask uses it to show its pay page.
     */
    public PayTask(Activity activity) {
    }

    public String pay(String payInfo, boolean isShowPayLoading) {
        if (!paid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        paid = false;
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(payInfo);
        while (m.find()) {
            fields.put(m.group(1), m.group(2));
        }
        notify(fields.get("notify_url"), "out_trade_no=" + URLEncoder.encode(fields.get("out_trade_no"), StandardCharsets.UTF_8)
                + "&total_fee=" + fields.get("total_fee") + "&trade_status=TRADE_SUCCESS");
        return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
    }

    /** Posts a payment notice (form fields) to a notify URL, as the pay service does. */
    public static void notify(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
