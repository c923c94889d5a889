// Stands in for the Alipay SDK's pay result as the app calls it (com.alipay.sdk.g.a.e): reads the
// resultStatus out of a pay result text such as "resultStatus={6001};memo={...};result={...}".
// a() gives it ("9000" paid, "8000" waiting for confirmation, anything else not paid), or null when
// the text has none.
package com.alipay.sdk.g.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class e {

    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private String resultStatus;

    public e(String rawResult) {
        if (rawResult != null) {
            Matcher matcher = RESULT_STATUS.matcher(rawResult);
            if (matcher.find()) {
                resultStatus = matcher.group(1);
            }
        }
    }

    /** resultStatus */
    public String a() {
        return resultStatus;
    }
}
