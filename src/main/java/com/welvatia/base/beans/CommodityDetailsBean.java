package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取商品详情
 *
 */
public class CommodityDetailsBean extends BaseRequestBean {

	/**
	 * All three ids are ints left at 0 until set. An unset cid or goodsId is sent as 0 and cannot
	 * be told apart from a real 0.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 商品类别ID
	 */
	@Expose
	private int cid;

	/**
	 * 商品ID
	 */
	@Expose
	private int goodsId;

	/**
	 * 页数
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
	 * @return the goodsId
	 */
	public int getGoodsId() {
		return goodsId;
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
	 * @param goodsId
	 *            the goodsId to set
	 */
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
