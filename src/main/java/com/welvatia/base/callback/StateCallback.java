/*
 * Notified once when something opens and once when it closes.
 */
package com.welvatia.base.callback;

public interface StateCallback {
	public void onOpen();
	public void onClose();
}
