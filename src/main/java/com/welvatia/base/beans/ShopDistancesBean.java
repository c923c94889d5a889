package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 按距离获取商户bean类
 *
 */
public class ShopDistancesBean extends BaseRequestBean {

	/**
	 * distance and pageNum are ints that default to 0, so an unset distance is sent as 0 along
	 * with page 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 距离
	 */
	@Expose
	private int distance;

	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	/**
	 * @return the distance
	 */
	public int getDistance() {
		return distance;
	}

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @param distance
	 *            the distance to set
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
