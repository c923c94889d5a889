/*
 * Summarizes one order for a list view: creation time, goods images, cancel flag, coordinates,
 * contact number, order number, status, receive code, item count and total paid. The fields are
 * private and reachable only through accessors that store and return values unchanged. The class
 * is Serializable together with OrderImgModel.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;

public class OrderModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as a long here, while Order_infoModel keeps createTime as a String, so moving the
	 * value between the two needs a conversion.
	 */
	private long createTime;

	/**
	 * Serializing this model also serializes this list, so the concrete List implementation must
	 * itself be Serializable, as ArrayList is.
	 */
	private List<OrderImgModel> goodsImgList;

	private int isCancel;

	private float lat;

	private float lng;

	private String mobile;

	private String orderNo;

	/**
	 * Stored as a String, while OrderDpModel and Order_infoModel use an int for orderStatus.
	 */
	private String orderStatus;

	private String receiveCode;
	/**
	 * totalNumber and totalPay are set independently and are not derived from goodsImgList, so
	 * they can differ from the size of that list.
	 */
	private int totalNumber;
	private float totalPay;

	public long getCreateTime() {
		return createTime;
	}

	public List<OrderImgModel> getGoodsImgList() {
		return goodsImgList;
	}

	public int getIsCancel() {
		return isCancel;
	}

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getReceiveCode() {
		return receiveCode;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public float getTotalPay() {
		return totalPay;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setGoodsImgList(List<OrderImgModel> goodsImgList) {
		this.goodsImgList = goodsImgList;
	}

	public void setIsCancel(int isCancel) {
		this.isCancel = isCancel;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setReceiveCode(String receiveCode) {
		this.receiveCode = receiveCode;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public void setTotalPay(float totalPay) {
		this.totalPay = totalPay;
	}

}
