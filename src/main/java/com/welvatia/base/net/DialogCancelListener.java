/*
 * Cancel listener that RequestManager.showDialog attaches to its progress dialog; onCancel takes
 * no action.
 */
package com.welvatia.base.net;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	private final RequestTask task;

	DialogCancelListener(RequestManager manager, RequestTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
