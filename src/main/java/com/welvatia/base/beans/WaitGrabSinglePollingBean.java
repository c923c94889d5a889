package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

public class WaitGrabSinglePollingBean extends BaseRequestBean {
	/**
	 * shopNumber is an int that defaults to 0, and orderNo is a String that stays null until set.
	 * Gson reads both directly from the fields.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	/** 订单编号 */
	private String orderNo;

	@Expose
	/** 商户号 */
	private int shopNumber;

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the shopNumber
	 */
	public int getShopNumber() {
		return shopNumber;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param shopNumber
	 *            the shopNumber to set
	 */
	public void setShopNumber(int shopNumber) {
		this.shopNumber = shopNumber;
	}


}
