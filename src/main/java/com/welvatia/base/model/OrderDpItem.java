/*
 * Serializable, read-only pair of an int id and a name.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class OrderDpItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
