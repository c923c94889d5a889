/*
 * Request body for a cart edit; number is a primitive int, so it is always present and is 0 unless
 * it is set, even when type deletes.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 修改购物车：type 1 改数量，2 删除
 */
public class CartEditBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private int goodsId;

	@Expose
	private int number;

	@Expose
	private int type;

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}

}
