package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 订单详情页bean类
 *
 */
public class OrderDetailBean extends BaseRequestBean {

	/**
	 * userType defaults to 0, which is none of the listed user types 1 to 4, so set it before
	 * sending.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 订单编号
	 */
	@Expose
	private String orderNo;

	/**
	 * 用户类型 1、前台 2、分销商 3、后台 4、短信
	 */
	@Expose
	private int userType;

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the userType
	 */
	public int getUserType() {
		return userType;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param userType
	 *            the userType to set
	 */
	public void setUserType(int userType) {
		this.userType = userType;
	}

}
