package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取商户地址，手机，名称
 * 
 *
 */
public class GetShopInfoBean extends BaseRequestBean {
	private static final long serialVersionUID = 1L;

	/**
	 * Gson reads this field by reflection, so package-private access and the getter have no effect
	 * on serialization.
	 */
	@Expose
	int shopId;

	/**
	 * @return the shopId
	 */
	public int getShopId() {
		return shopId;
	}

	/**
	 * @param shopId
	 *            the shopId to set
	 */
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

}
