/*
 * Read-only pair of a name and an int number.
 */
package com.welvatia.base.model;

public class GetShopInfoItem {
	private String name;
	private int number;

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

}
