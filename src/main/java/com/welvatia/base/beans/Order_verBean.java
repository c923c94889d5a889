package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * Same keys as OrderVerificationBean. The fields are package-private, but Gson still reads them by
 * reflection.
 */
public class Order_verBean extends BaseRequestBean {
	private static final long serialVersionUID = 1L;

	@Expose
	String orderNo;

	@Expose
	String receiveCode;

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the receiveCode
	 */
	public String getReceiveCode() {
		return receiveCode;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param receiveCode
	 *            the receiveCode to set
	 */
	public void setReceiveCode(String receiveCode) {
		this.receiveCode = receiveCode;
	}

}
