/*
 * Holds the fields for one order entry: shop id, name, image, order number, status, flags, paid
 * price and two label lists, each set independently through its own setter. The class is
 * Serializable, so every referenced list and its elements must also be serializable for a whole
 * instance to be written out.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;

public class OrderDpModel implements Serializable {
	/**
	 * The identifier stays 1L, so adding or removing fields does not change it; on
	 * deserialization, fields missing from the stream take their Java defaults of zero, false or
	 * null.
	 */
	private static final long serialVersionUID = 1L;
	String epea;
	int finishOrder;
	int ifCheck;
	String imgUrl;
	/**
	 * labelList and userLabelList share the OrderDpItem element type, so entries can move between
	 * them without conversion; each setter stores the list reference it is given.
	 */
	List<OrderDpItem> labelList;

	String name;

	String orderNo;
	/**
	 * Kept as an int here, while OrderModel holds order status as a String, so copying between the
	 * two needs a conversion.
	 */
	int orderStatus;
	float payPrice;

	String shopId;

	List<OrderDpItem> userLabelList;

	public String getEpea() {
		return epea;
	}

	public int getFinishOrder() {
		return finishOrder;
	}

	public int getIfCheck() {
		return ifCheck;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public List<OrderDpItem> getLabelList() {
		return labelList;
	}

	public String getName() {
		return name;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public float getPayPrice() {
		return payPrice;
	}

	public String getShopId() {
		return shopId;
	}

	public List<OrderDpItem> getUserLabelList() {
		return userLabelList;
	}

	public void setEpea(String epea) {
		this.epea = epea;
	}

	public void setFinishOrder(int finishOrder) {
		this.finishOrder = finishOrder;
	}

	public void setIfCheck(int ifCheck) {
		this.ifCheck = ifCheck;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setLabelList(List<OrderDpItem> labelList) {
		this.labelList = labelList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setPayPrice(float payPrice) {
		this.payPrice = payPrice;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setUserLabelList(List<OrderDpItem> userLabelList) {
		this.userLabelList = userLabelList;
	}
}
