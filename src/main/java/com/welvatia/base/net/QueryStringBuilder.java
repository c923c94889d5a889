/*
 * Turns the public fields of any object into "&name=value" pairs, reading each value through the
 * field's getter by reflection, for buildUrl to place after "?".
 */
package com.welvatia.base.net;

import android.text.TextUtils;

import com.welvatia.base.session.UserSession;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class QueryStringBuilder<T> {

    /**
     * 根据对象的公有属性及其get方法拼接请求参数
     */
    public String buildQuery(T t) {
        StringBuilder builder = new StringBuilder();
        if (null != t) {
            try {
                // getFields returns public fields, inherited ones included, in no guaranteed
                // order, so the order of the parameters can vary.
                Field[] fields = t.getClass().getFields();
                for (Field item : fields) {
                    String fieldName = item.getName();
                    // 过滤空属性和特殊密钥参数
                    if (TextUtils.isEmpty(fieldName)
                            || (fieldName.equals("requestType")
                            || fieldName.equals("bsrqBean")
                            || fieldName.equals("url")) ||
                            ("token".equals(fieldName) && !UserSession.isLoggedIn()))
                        continue;
                    // The getter name capitalises the first letter only: field "userId" is read
                    // through getUserId.
                    String first = fieldName.substring(0, 1);
                    String firstUpperCase = first.toUpperCase();
                    String last = fieldName.substring(1);
                    String getMethodName = "get" + firstUpperCase + last;
                    Object params = null;

                    // getMethod throws instead of returning null, so a field without a getter is
                    // left out here and the loop goes on.
                    Method m = null;
                    try {
                        m = t.getClass().getMethod(getMethodName);
                    } catch (NoSuchMethodException e) {
                    }
                    if (null != m) {
                        // An exception from invoke or from encoding is caught outside the loop and
                        // stops it, so the string built up to that point is returned.
                        params = m.invoke(t);
                        // Fields whose getter returns null are left out entirely; values are
                        // URL-encoded as UTF-8.
                        if (null != params) {
                            // Every pair starts with "&", which buildUrl strips from the front.
                            builder.append("&").append(fieldName + "=").append(URLEncoder.encode(params.toString().trim(), "UTF-8"));
                        }
                    }
                    params = null;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
