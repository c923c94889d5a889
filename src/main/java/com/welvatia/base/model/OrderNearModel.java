/*
 * Describes an order shown by distance: address, delivery and order times as text, distance,
 * subsidy, tip and total price. It does not implement Serializable, and each accessor stores and
 * returns its value unchanged.
 */
package com.welvatia.base.model;

public class OrderNearModel {

	private String address;

	private String deliveryTime;

	/**
	 * Held as an int here, while Order_infoModel keeps distance as a String, so copying between
	 * them needs parsing or formatting.
	 */
	private int distance;

	private String orderNo;

	private String orderTime;

	/**
	 * subsidy, tip and totalPrice are stored separately; nothing here sums them, so totalPrice
	 * does not have to equal any combination of the other two.
	 */
	private float subsidy;

	private float tip;

	private float totalPrice;

	public String getAddress() {
		return address;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public int getDistance() {
		return distance;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public float getSubsidy() {
		return subsidy;
	}

	public float getTip() {
		return tip;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setSubsidy(float subsidy) {
		this.subsidy = subsidy;
	}

	public void setTip(float tip) {
		this.tip = tip;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}
}
