/*
 * Receives a single string value from whoever holds the callback.
 */
package com.welvatia.base.callback;

public interface StringCallback {
    public void onString(String string);
}
