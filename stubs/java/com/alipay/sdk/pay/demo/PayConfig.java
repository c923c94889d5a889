// Stands in for the Alipay pay settings as the app calls them (com.alipay.sdk.pay.demo.PayConfig):
// notifyUrl is the notify URL the server gives for Alipay payments.
package com.alipay.sdk.pay.demo;

public class PayConfig {

    public static String notifyUrl;
}
