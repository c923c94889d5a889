package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

/**
 * This click handler's only effect is dismissing the dialog.
 */
class DismissButtonListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissButtonListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
