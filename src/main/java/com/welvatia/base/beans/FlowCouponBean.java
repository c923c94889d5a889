package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 流程图，根据优惠券id，计算优惠券金额和配送费
 * 
 *
 */
public class FlowCouponBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	/**
	 * This field is package-private but is still serialized. Gson reads the field directly, not
	 * through the getter.
	 */
	@Expose
	int couponId;

	/**
	 * @return the couponId
	 */
	public int getCouponId() {
		return couponId;
	}

	/**
	 * @param couponId
	 *            the couponId to set
	 */
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}
	

}
