package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Rating request. shopId is a String here, so it is sent as a JSON string, unlike the int ids in
 * the other beans.
 */
public class Order_assessBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Each Order_assessItem is serialized into this array. A null list is omitted under default
	 * Gson settings.
	 */
	@Expose
	List<Order_assessItem> labelList;

	@Expose
	String orderNo;

	@Expose
	String shopId;

	@Expose
	int type;

	/**
	 * @return the labelList
	 */
	public List<Order_assessItem> getLabelList() {
		return labelList;
	}

	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @return the shopId
	 */
	public String getShopId() {
		return shopId;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param labelList
	 *            the labelList to set
	 */
	public void setLabelList(List<Order_assessItem> labelList) {
		this.labelList = labelList;
	}

	/**
	 * @param orderNo
	 *            the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * @param shopId
	 *            the shopId to set
	 */
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

}
