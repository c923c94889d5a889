package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 标签商品列表
 *
 */
public class LabelGoodsBean extends BaseRequestBean {

	/**
	 * Request for the goods under one label. labelId and pageNum default to 0, so an unset label
	 * is sent as label 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 标签id
	 */
	@Expose
	private int labelId;

	/**
	 * 分页
	 */
	@Expose
	private int pageNum;

	/**
	 * @return the labelId
	 */
	public int getLabelId() {
		return labelId;
	}

	/**
	 * @return the pageNum
	 */
	public int getPageNum() {
		return pageNum;
	}

	/**
	 * @param labelId
	 *            the labelId to set
	 */
	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
