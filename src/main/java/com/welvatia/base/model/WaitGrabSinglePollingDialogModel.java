/*
 * Read-only pair of a type string and an untyped value that callers must cast.
 */
package com.welvatia.base.model;

public class WaitGrabSinglePollingDialogModel {
	private String type;
	private Object value;

	public String getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

}
