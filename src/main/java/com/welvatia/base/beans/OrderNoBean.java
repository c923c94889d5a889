/*
 * Request body carrying only the order number string, which is null until setOrderNo is called.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 订单编号
 */
public class OrderNoBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private String orderNo;

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
