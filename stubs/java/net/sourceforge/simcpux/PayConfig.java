// Stands in for the WeChat pay helper's settings (net.sourceforge.simcpux.PayConfig): notifyUrl is
// the notify URL the server gives for WeChat payments.
package net.sourceforge.simcpux;

public class PayConfig {

    public static String notifyUrl;
}
