/*
 * Dialog button listener that dismisses its dialog and always calls onOpen. Unlike the
 * null-checking variant, it needs a non-null callback.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.StateCallback;

class ConfirmOnlyClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final StateCallback callback;

    ConfirmOnlyClickListener(Dialog dialog, StateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onOpen();
    }
}
