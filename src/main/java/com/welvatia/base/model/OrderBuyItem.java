/*
 * Serializable coordinate pair, lat and lng, held as floats and read-only here.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class OrderBuyItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private float lat;
	private float lng;

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

}
