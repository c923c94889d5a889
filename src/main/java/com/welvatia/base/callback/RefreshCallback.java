/*
 * A ToggleCallback that is also told when to refresh its content.
 */
package com.welvatia.base.callback;

public interface RefreshCallback extends ToggleCallback {
	
	public void onRefresh();
}
