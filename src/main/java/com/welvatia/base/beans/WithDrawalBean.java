/*
 * Withdrawal request body with one float price, stored as set, with no rounding or range check
 * here.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 申请提现
 */
public class WithDrawalBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private float price;

	public void setPrice(float price) {
		this.price = price;
	}

}
