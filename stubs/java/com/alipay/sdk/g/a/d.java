// Stands in for the Alipay SDK's pay settings as the app calls them (com.alipay.sdk.g.a.d): a is
// the notify URL the server gives for Alipay payments.
package com.alipay.sdk.g.a;

public class d {

    public static String a;
}
