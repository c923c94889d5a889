/*
 * Paged order-list request body; pageNum is an int that is 0 unless set, and status is a string
 * passed through as given.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 订单列表：页码与状态
 */
public class OrderReqBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private int pageNum;

	@Expose
	private String status;

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
