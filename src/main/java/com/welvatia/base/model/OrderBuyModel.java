/*
 * Carries the data returned for a placed order: totals, the item list, the order number, a pair of
 * payment strings and two integer timings. Each value passes through a plain setter with no
 * checks. The fields are package-private, so classes in this package can also read and write them
 * directly.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;

public class OrderBuyModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The accessors are named getCartList and setCartList, so bean-style property mapping sees
	 * this list as cartList while field-based mapping sees cartTotalList.
	 */
	List<KeyValueModel> cartTotalList;

	List<OrderBuyItem> coordinateList;

	String orderNo;

	/**
	 * Holds an OrderBuyPayItem, which carries separate alipay and wxpay strings rather than a
	 * single value.
	 */
	OrderBuyPayItem payNotifyUrl;

	int pollTime;

	int timer;

	public List<KeyValueModel> getCartList() {
		return cartTotalList;
	}

	public List<OrderBuyItem> getCoordinateList() {
		return coordinateList;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public OrderBuyPayItem getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public int getPollTime() {
		return pollTime;
	}

	public int getTimer() {
		return timer;
	}

	public void setCartList(List<KeyValueModel> cartList) {
		this.cartTotalList = cartList;
	}

	public void setCoordinateList(List<OrderBuyItem> coordinateList) {
		this.coordinateList = coordinateList;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayNotifyUrl(OrderBuyPayItem payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public void setPollTime(int pollTime) {
		this.pollTime = pollTime;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

}
