package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 取消订单
 * 
 *
 */
public class OrderCancelBean extends BaseRequestBean {
	/**
	 * labelId holds the cancel reason code, 1 to 5 as listed below. Left unset, it is sent as 0,
	 * outside that range.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 取消原因 1、商品缺货 2、商户不营业 3、快递停摆 4、配送区域受限 5、配送费过高
	 */
	@Expose
	private int labelId;

	/**
	 * 订单编号
	 */
	@Expose
	private String orderNo;

	/**
	 * @return the labelId
	 */
	public int getLabelId() {
		return labelId;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param labelId
	 *            the labelId to set
	 */
	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
