/*
 * Mutable coupon entry with package-private fields and a getter and setter for each. type is a
 * string here, while other models in this package use int types.
 */
package com.welvatia.base.model;

public class OrderFlowCouponItem {
	/**
	 * The coupon fee is kept as text, unlike the float prices elsewhere; parse it before doing
	 * arithmetic.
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
