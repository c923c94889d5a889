/*
 * Receives a single int value from whoever holds the callback.
 */
package com.welvatia.base.callback;

public interface IntCallback {
	public void onIntValue(int value);
}
