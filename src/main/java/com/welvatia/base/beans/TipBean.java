package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

public class TipBean extends BaseRequestBean {
	/**
	 * tip is a float sent as a JSON number. orderNo stays null until set and is then omitted under
	 * default Gson settings.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	/** 订单编号 */
	private String orderNo;
	/** 小费 */
	@Expose
	private float tip;

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the tip
	 */
	public float getTip() {
		return tip;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param tip
	 *            the tip to set
	 */
	public void setTip(float tip) {
		this.tip = tip;
	}

}
