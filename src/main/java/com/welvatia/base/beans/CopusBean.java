/*
 * Request bean carrying only an int page number for Gson's @Expose-based serialization.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

public class CopusBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;
	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	public int getPageNum() {
		// Defaults to 0 if never set.
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
