/*
 * Response bean pairing two integer counts with a list of OrderNearModel objects.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.OrderNearModel;

import java.util.List;

public class OrderNearRespModel {
	/**
	 * Both counts are stored apart from orderList and are never checked against its size, and each
	 * reads 0 until set.
	 */
	private int myOrderNum, orderNum;
	private List<OrderNearModel> orderList;

	public int getMyOrderNum() {
		return myOrderNum;
	}

	public List<OrderNearModel> getOrderList() {
		return orderList;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setMyOrderNum(int myOrderNum) {
		this.myOrderNum = myOrderNum;
	}

	public void setOrderList(List<OrderNearModel> orderList) {
		this.orderList = orderList;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

}
