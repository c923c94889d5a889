package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

/**
 * This click handler's only effect is dismissing the dialog.
 */
class CloseClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
