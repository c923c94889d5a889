/*
 * Request bean holding a string page number for a cart query, serialized through Gson's @Expose
 * field selection.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 查询购物车信息
 *
 */
public class CartInfoBean extends BaseRequestBean {
	private static final long serialVersionUID = 1L;

	/**
	 * 分页
	 */
	@Expose
	private String pageNum;

	/**
	 * 获取分页
	 * @return
	 */
	public String getPageNum() {
		// Returns null until setPageNum is called.
		return pageNum;
	}

	/**
	 * 设置分页
	 * @param pageNum
	 */
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

}
