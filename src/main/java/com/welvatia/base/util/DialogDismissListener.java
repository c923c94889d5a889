/*
 * Holds one dialog from construction and closes it on every click, whichever view was tapped.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

/**
 * This click handler's only effect is dismissing the dialog.
 */
class DialogDismissListener implements View.OnClickListener {

	private final Dialog dialog;

	DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
