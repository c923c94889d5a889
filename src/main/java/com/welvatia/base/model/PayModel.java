/*
 * Holds the values shown for paying an order: balance, coupon, delivery fee and text, goods count,
 * shop data, order name and number, price fields, a remaining pay time and the tip. Every accessor
 * stores or returns its value unchanged, and no amount is computed from the others. The class does
 * not implement Serializable.
 */
package com.welvatia.base.model;

public class PayModel {
	/**
	 * balance, couponPrice, expressPrice, payPrice, tipPrice and totalPrice are separate floats;
	 * this class does not check that payPrice or totalPrice match any combination of the others.
	 */
	float balance;
	String couponName;
	float couponPrice;
	float expressPrice;
	String expressText;
	/**
	 * finishOrder and tipPrice are private while the other fields are package-private, so classes
	 * in this package can write most fields directly but these two only through their setters.
	 */
	private int finishOrder;
	int goodsNumber;
	int ifCheck;
	String imgUrl;
	String name;
	String orderName;
	String orderNo;
	float payPrice;
	String shopId;
	/**
	 * A long kept as given; the setter does not reject negative or zero values.
	 */
	long surPayTime;
	private float tipPrice;// 小费
	/**
	 * totalPrice is stored apart from payPrice, so the two can hold different amounts.
	 */
	float totalPrice;

	public float getBalance() {
		return balance;
	}

	public String getCouponName() {
		return couponName;
	}

	public float getCouponPrice() {
		return couponPrice;
	}

	public float getExpressPrice() {
		return expressPrice;
	}

	public String getExpressText() {
		return expressText;
	}

	public int getFinishOrder() {
		return finishOrder;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public int getIfCheck() {
		return ifCheck;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public String getOrderName() {
		return orderName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public float getPayPrice() {
		return payPrice;
	}

	public String getShopId() {
		return shopId;
	}

	public long getSurPayTime() {
		return surPayTime;
	}

	public float getTipPrice() {
		return tipPrice;
	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponPrice(float couponPrice) {
		this.couponPrice = couponPrice;
	}

	public void setExpressPrice(float expressPrice) {
		this.expressPrice = expressPrice;
	}

	public void setExpressText(String expressText) {
		this.expressText = expressText;
	}

	public void setFinishOrder(int finishOrder) {
		this.finishOrder = finishOrder;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public void setIfCheck(int ifCheck) {
		this.ifCheck = ifCheck;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayPrice(float payPrice) {
		this.payPrice = payPrice;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setSurPayTime(long surPayTime) {
		this.surPayTime = surPayTime;
	}

	public void setTipPrice(float tipPrice) {
		this.tipPrice = tipPrice;
	}

	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

}
