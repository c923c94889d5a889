/*
 * Read-only label with a name and an int number.
 */
package com.welvatia.base.model;

public class UserLabelModel {
	private String name;
	private int number;

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

}
