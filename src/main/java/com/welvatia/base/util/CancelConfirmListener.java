/*
 * Handles the confirm button of the cancel-reason dialog: until a reason is chosen it only shows a
 * toast, otherwise it closes the dialog and hands type, content, the chosen label id and the
 * anchor view to the callback.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welvatia.base.callback.ViewClickCallback;

class CancelConfirmListener implements View.OnClickListener
{
    private final Context context;
    private final ViewClickCallback callback;
    private final Dialog dialog;
    private final int type;
    private final String content;
    private final View anchorView;

    CancelConfirmListener(Context context, ViewClickCallback callback, Dialog dialog, int type, String content, View anchorView) {
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
        this.type = type;
        this.content = content;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v) {
        if (DialogUtil.selectedLabelId == -1) {
            ToastUtil.showToast(context, "请选择取消理由！");
        } else {
            // With a null callback the dialog stays open, yet the selection below is still
            // cleared.
            if (callback != null) {
                dialog.dismiss();
                callback.onViewAction(type, content, DialogUtil.selectedLabelId, anchorView);
            }
            // Reset so a later dialog starts with no reason chosen.
            DialogUtil.selectedPosition = -1;
            DialogUtil.selectedLabelId = -1;
        }
    }
}
