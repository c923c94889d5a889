/*
 * Request body for adding goods to the cart; both ints are sent, and each is 0 unless its setter
 * is called.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 加入购物车：商品编号与数量
 */
public class AddCartBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private int goodsId;

	@Expose
	private int number;

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setNumber(int number) {
		this.number = number;
	}

}
