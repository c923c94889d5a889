/*
 * Reports an on/off state change, a completion, and a chosen index.
 */
package com.welvatia.base.callback;

public interface ToggleCallback {

	public void onToggle(boolean stateOn);
	
	public void onComplete();
	
	public void onIndex(int index);
}
