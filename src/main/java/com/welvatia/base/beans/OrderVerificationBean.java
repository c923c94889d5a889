/*
 * Request bean pairing an order number with a receive code, both exposed to Gson for
 * serialization; the accessors are plain reads and writes.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 订单验证
 */
public class OrderVerificationBean extends BaseRequestBean {
	private static final long serialVersionUID = 1L;

	/** 订单编号 */
	@Expose
	private String orderNo;

	/** 验证码 */
	@Expose
	private String receiveCode;

	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Null until setReceiveCode is called.
	 */
	public String getReceiveCode() {
		return receiveCode;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setReceiveCode(String receiveCode) {
		this.receiveCode = receiveCode;
	}

}
