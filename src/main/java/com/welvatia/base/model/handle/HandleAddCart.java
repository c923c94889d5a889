/*
 * Handle model for adding to the cart: the inherited type plus goodsId and number, the same fields
 * as AddCartBean.
 */
package com.welvatia.base.model.handle;

import com.welvatia.base.model.BaseHandleModel;

public class HandleAddCart extends BaseHandleModel {
	private int goodsId;
	private int number;

	public int getGoodsId() {
		return goodsId;
	}

	public int getNumber() {
		return number;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setNumber(int number) {
		this.number = number;
	}

}
