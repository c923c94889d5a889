/*
 * Deferred action that closes a dialog that is still showing and reports the response: a code of 1
 * calls onOpen, and any other code calls onClose. If the dialog is null or already dismissed,
 * nothing happens and the response is not read.
 */
package com.welvatia.base.util;

import android.app.Dialog;

import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.model.response.ShopRobRespModel;

class ShopRobResultTask implements Runnable {
    private final Dialog dialog;
    private final StateCallback callback;
    private final ShopRobRespModel response;

    ShopRobResultTask(Dialog dialog, ShopRobRespModel response, StateCallback callback) {
        this.dialog = dialog;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // For example, a code of 0 or -1 reaches onClose.
            if (response.getCode() == 1) {
                callback.onOpen();
            } else {
                callback.onClose();
            }
        }
    }
}
