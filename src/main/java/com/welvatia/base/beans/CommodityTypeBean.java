package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 商品大类bean类
 * 
 */
public class CommodityTypeBean extends BaseRequestBean {

	/**
	 * keywords is left out of the JSON while null unless the Gson in use serializes nulls.
	 * pageNum, an int, is always sent and is 0 by default.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 商品类型一名称
	 */
	@Expose
	private String keywords;

	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	/**
	 * @return the keywords
	 */
	public String getKeywords() {
		return keywords;
	}

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @param keywords
	 *            the keywords to set
	 */
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
}
