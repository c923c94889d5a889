/*
 * Dialog button listener that dismisses its dialog and calls onOpen only when a callback was
 * supplied, so a null callback makes it a plain close button.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.StateCallback;

class ConfirmIfSetClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final StateCallback callback;

    ConfirmIfSetClickListener(Dialog dialog, StateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            callback.onOpen();
        }
    }
}
