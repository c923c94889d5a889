/*
 * Dialog button listener that dismisses its dialog, then calls onOpen when type is 1 and onClose
 * for any other type. The callback must be non-null.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.StateCallback;

class ConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int type;
    private final StateCallback callback;

    ConfirmClickListener(Dialog dialog, int type, StateCallback callback) {
        this.dialog = dialog;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // For example, type 0 and type 2 both reach onClose.
        if (type == 1) {
            callback.onOpen();
        } else {
            callback.onClose();
        }
    }
}
