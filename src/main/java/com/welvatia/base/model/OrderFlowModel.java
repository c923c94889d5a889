/*
 * Collects what is needed to confirm an order before submitting it: delivery address and contact,
 * a coupon list, delivery fee and text, the goods list, coordinates, the order price and a
 * shipping time window. Unlike OrderModel it does not implement Serializable, so it cannot be
 * written through Java serialization. Each value is read and written only as given, and nothing is
 * computed from the others.
 */
package com.welvatia.base.model;

import java.util.List;

/**
 * Fields are package-private, so classes in com.welvatia.base.model can set them without going
 * through the setters.
 */
public class OrderFlowModel {
	String address;
	String addressDetail;
	String addressTel;
	String addressUser;
	/**
	 * Elements are CopusModel; the setter stores the given list reference as is, so the caller and
	 * this model share the same list.
	 */
	List<CopusModel> couponList;
	String expressDes;
	/**
	 * Kept separate from orderPrice; no method here adds the two, so any combined amount has to be
	 * worked out by the caller.
	 */
	float expressPrice;
	List<OrderFlowGoodsItem> goodsList;
	int id;
	/**
	 * A float keeps about seven significant digits, so a longitude near 116.4 keeps roughly four
	 * decimal places, as in 116.4074.
	 */
	float lat;
	float lng;
	float orderPrice;
	/**
	 * The start and end times are independent longs, and the setters do not check that the start
	 * comes before the end.
	 */
	long shippingEndTime;

	long shippingStartTime;

	public String getAddress() {
		return address;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public String getAddressTel() {
		return addressTel;
	}

	public String getAddressUser() {
		return addressUser;
	}

	public List<CopusModel> getCouponList() {
		return couponList;
	}

	public String getExpressDes() {
		return expressDes;
	}

	public float getExpressPrice() {
		return expressPrice;
	}

	public List<OrderFlowGoodsItem> getGoodsList() {
		return goodsList;
	}

	public int getId() {
		return id;
	}

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

	public float getOrderPrice() {
		return orderPrice;
	}

	public long getShippingEndTime() {
		return shippingEndTime;
	}

	public long getShippingStartTime() {
		return shippingStartTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public void setAddressTel(String addressTel) {
		this.addressTel = addressTel;
	}

	public void setAddressUser(String addressUser) {
		this.addressUser = addressUser;
	}

	public void setCouponList(List<CopusModel> couponList) {
		this.couponList = couponList;
	}

	public void setExpressDes(String expressDes) {
		this.expressDes = expressDes;
	}

	public void setExpressPrice(float expressPrice) {
		this.expressPrice = expressPrice;
	}

	public void setGoodsList(List<OrderFlowGoodsItem> goodsList) {
		this.goodsList = goodsList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}

	public void setOrderPrice(float orderPrice) {
		this.orderPrice = orderPrice;
	}

	public void setShippingEndTime(long shippingEndTime) {
		this.shippingEndTime = shippingEndTime;
	}

	public void setShippingStartTime(long shippingStartTime) {
		this.shippingStartTime = shippingStartTime;
	}

}
