/*
 * Pairs a list of FlowCouponItem coupons with a float order price. The list is kept by reference.
 */
package com.welvatia.base.model;

import java.util.List;

public class FlowCouponModel {
	List<FlowCouponItem> couponList;
	float orderPrice;
	public List<FlowCouponItem> getCouponList() {
		return couponList;
	}
	public float getOrderPrice() {
		return orderPrice;
	}
	public void setCouponList(List<FlowCouponItem> couponList) {
		this.couponList = couponList;
	}
	public void setOrderPrice(float orderPrice) {
		this.orderPrice = orderPrice;
	}
	
}
