package com.welvatia.base.model;

import java.io.Serializable;

public class OrderDpItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;

	public String getName() {
		return name;
	}

}
