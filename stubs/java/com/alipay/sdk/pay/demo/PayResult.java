// Stands in for the Alipay SDK's pay result as the app calls it
// (com.alipay.sdk.pay.demo.PayResult): reads the resultStatus out of a pay result text such as
// "resultStatus={6001};memo={...};result={...}". getResultStatus() gives it ("9000" paid, "8000"
// waiting for confirmation, anything else not paid), or null when the text has none.
package com.alipay.sdk.pay.demo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads only resultStatus; the demo's PayResult also gives memo and result.
 */
public class PayResult {

    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult != null) {
            Matcher matcher = RESULT_STATUS.matcher(rawResult);
            if (matcher.find()) {
                resultStatus = matcher.group(1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
