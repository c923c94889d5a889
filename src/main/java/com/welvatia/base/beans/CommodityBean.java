package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取商品bean类
 *
 */
public class CommodityBean extends BaseRequestBean {

	/**
	 * pageNum is an int that defaults to 0, so a request built without the setter asks for page 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
}
