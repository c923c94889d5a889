/*
 * Callback that receives an action name with a request id, plus a start notification.
 */
package com.welvatia.base.callback;

public interface ActionCallback {
	public void onRequest(String action, int requestId);
	public void onStart();
}
