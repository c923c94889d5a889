package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 流程单生成订单
 * 
 *
 */
public class OrderBuyBean extends BaseRequestBean {

	/**
	 * Creates the order from the flow sheet. Every field is package-private and read by Gson
	 * directly; the getters and setters exist only for callers.
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	int addressId;

	@Expose
	int couponId;

	/**
	 * Amounts are floats with about seven significant digits, so a value such as 12345.67 is at
	 * the edge of holding exact cents.
	 */
	@Expose
	float orderAmount;

	/**
	 * remark is null until set. Under default Gson settings a null remark is left out of the JSON.
	 */
	@Expose
	String remark;

	@Expose
	float shippingFee;

	@Expose
	long shippingTime;

	/**
	 * shippingType, addressId and couponId are ints and are sent as 0 when never set.
	 */
	@Expose
	int shippingType;

	/**
	 * @return the addressId
	 */
	public int getAddressId() {
		return addressId;
	}

	/**
	 * @return the couponId
	 */
	public int getCouponId() {
		return couponId;
	}

	/**
	 * @return the orderAmount
	 */
	public float getOrderAmount() {
		return orderAmount;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the shippingFee
	 */
	public float getShippingFee() {
		return shippingFee;
	}

	/**
	 * @return the shippingTime
	 */
	public long getShippingTime() {
		return shippingTime;
	}

	/**
	 * @return the shippingType
	 */
	public int getShippingType() {
		return shippingType;
	}

	/**
	 * @param addressId
	 *            the addressId to set
	 */
	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	/**
	 * @param couponId
	 *            the couponId to set
	 */
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	/**
	 * @param orderAmount
	 *            the orderAmount to set
	 */
	public void setOrderAmount(float orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param shippingFee
	 *            the shippingFee to set
	 */
	public void setShippingFee(float shippingFee) {
		this.shippingFee = shippingFee;
	}

	/**
	 * @param shippingTime
	 *            the shippingTime to set
	 */
	public void setShippingTime(long shippingTime) {
		this.shippingTime = shippingTime;
	}

	/**
	 * @param shippingType
	 *            the shippingType to set
	 */
	public void setShippingType(int shippingType) {
		this.shippingType = shippingType;
	}

}
