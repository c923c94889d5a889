/*
 * Serializable, read-only record with an int id, a name and a mobile number; it has no setters, so
 * parsing fills it.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class DistributorModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String mobile;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

}
