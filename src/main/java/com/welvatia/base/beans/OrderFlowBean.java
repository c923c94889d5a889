package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 请求流程单信息
 * 
 * 
 */
public class OrderFlowBean extends BaseRequestBean {

	/**
	 * Requests the order flow sheet for a set of goods, an optional coupon and a total price.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	int couponId;

	/**
	 * Serialized as a JSON array of goodsId and number pairs. The getter returns this same list,
	 * so changes made through it change the request.
	 */
	@Expose
	List<OrderFlowItem> goodsList;

	@Expose
	float totalPrice;

	/**
	 * @return the couponId
	 */
	public int getCouponId() {
		return couponId;
	}

	/**
	 * @return the goodsList
	 */
	public List<OrderFlowItem> getGoodsList() {
		return goodsList;
	}

	/**
	 * @return the totalPrice
	 */
	public float getTotalPrice() {
		return totalPrice;
	}

	/**
	 * @param couponId
	 *            the couponId to set
	 */
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	/**
	 * @param goodsList
	 *            the goodsList to set
	 */
	public void setGoodsList(List<OrderFlowItem> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * @param totalPrice
	 *            the totalPrice to set
	 */
	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}



}
