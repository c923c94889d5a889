package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取合作商商品列表
 *
 */
public class CommodityListBean extends BaseRequestBean {

	/**
	 * cid and pageNum both default to 0, so an unset category is sent as cid 0, the same as an
	 * explicit 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 商品类别ID
	 */
	@Expose
	private int cid;

	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	/**
	 * @return the cid
	 */
	public int getCid() {
		return cid;
	}

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @param cid
	 *            the cid to set
	 */
	public void setCid(int cid) {
		this.cid = cid;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
