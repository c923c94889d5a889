/*
 * Deferred action that closes a dialog and calls onOpen, but only if the dialog is still showing
 * when it runs. A dialog already closed by the user therefore does not fire the callback.
 */
package com.welvatia.base.util;

import android.app.Dialog;

import com.welvatia.base.callback.StateCallback;

class ConfirmTask implements Runnable {
    private final Dialog dialog;
    private final StateCallback callback;

    ConfirmTask(Dialog dialog, StateCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            callback.onOpen();
        }
    }
}
