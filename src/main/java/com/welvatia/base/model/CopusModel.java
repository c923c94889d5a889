/*
 * Serializable coupon record with getters for every field but only one setter, for id. startTime
 * and endTime are longs, and state and isDefault are plain ints whose values are not interpreted
 * here.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class CopusModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private int type;
	private float price;
	private int state;
	private String apply;
	private String couponName;
	private long startTime;
	private long endTime;
	private int isDefault;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public float getPrice() {
		return price;
	}

	public int getState() {
		return state;
	}

	public String getApply() {
		return apply;
	}

	public String getCouponName() {
		return couponName;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setId(int id) {
		this.id = id;
	}

}
