/*
 * Holds one coupon entry with an int id, a String fee, a String type and an int isDefault value.
 */
package com.welvatia.base.model;

public class FlowCouponItem {
	/**
	 * The fee is kept as a String, so any arithmetic needs the caller to parse it first.
	 */
	String couponFee;
	int id;
	int isDefault;
	String type;
	public String getCouponFee() {
		return couponFee;
	}
	public int getId() {
		return id;
	}
	public int getIsDefault() {
		return isDefault;
	}
	public String getType() {
		return type;
	}
	public void setCouponFee(String couponFee) {
		this.couponFee = couponFee;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}
	public void setType(String type) {
		this.type = type;
	}
	

}
