/*
 * Receives the outcome of a ConfirmDialog: onConfirm for yes, onCancel for no.
 */
package com.welvatia.base.widget;

public interface DialogCallback {
	
	public void onConfirm();
	
	public void onCancel();
}
