/*
 * Read-only key and value strings filled by parsing; there are no setters, and equality is by
 * identity because equals is not overridden.
 */
package com.welvatia.base.model;

import java.io.Serializable;

/**
 * One named value of the user's or the cart's state as the server sends it in userInfoList,
 * cartList, cartTotalList and profileList; UserSession keeps them by key.
 */
public class KeyValueModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
