/*
 * Receives either a request's parsed response object or an int result.
 */
package com.welvatia.base.callback;

public interface RequestCallback {
	public void onObjectResult(Object result);
	public void onIntResult(int result);
}
