/*
 * Request body with an order number and an int type; the same shape serves both payment and the
 * evaluation page.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 订单支付 / 评价页
 */
public class PayBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private String orderNo;

	@Expose
	private int type;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setType(int type) {
		this.type = type;
	}

}
