/*
 * Click listener for a confirm button: it closes its dialog first and then calls the callback's
 * onString with null, so no text is passed back.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.StringCallback;

class DialogConfirmListener implements View.OnClickListener {

	private final Dialog dialog;
	private final StringCallback callback;

	DialogConfirmListener(Dialog dialog, StringCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		callback.onString(null);
	}
}
