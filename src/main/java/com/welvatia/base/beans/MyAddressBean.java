package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取我的地址列表bean类
 *
 */
public class MyAddressBean extends BaseRequestBean {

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
