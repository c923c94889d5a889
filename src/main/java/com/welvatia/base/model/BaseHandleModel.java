package com.welvatia.base.model;

/**
 * Base handle model carrying an int type; subclasses add their own fields.
 */
public class BaseHandleModel {
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
