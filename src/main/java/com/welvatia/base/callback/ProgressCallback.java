/*
 * A ToggleCallback that also receives progress as a float value.
 */
package com.welvatia.base.callback;

public interface ProgressCallback extends ToggleCallback {
	
	public void onProgress(float progress);
}
