/*
 * Dialog button listener that dismisses its dialog and passes the fixed value given at
 * construction to a StringCallback. A null callback makes it a plain close button, and several
 * buttons can share the class with different values.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.StringCallback;

class CallbackClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final StringCallback callback;
    private final String value;

    CallbackClickListener(Dialog dialog, StringCallback callback, String value) {
        this.dialog = dialog;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onString(value);
        }
    }
}
