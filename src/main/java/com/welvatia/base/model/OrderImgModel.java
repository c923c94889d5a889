/*
 * Pairs a goods id with its picture string for one image entry in OrderModel's goodsImgList; it is
 * Serializable so it can be written out as part of that list.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class OrderImgModel implements Serializable{
	private static final long serialVersionUID = 1L;

	private int goodsId;
	
	private String goodsPic;

	public int getGoodsId() {
		return goodsId;
	}

	public String getGoodsPic() {
		return goodsPic;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}
	
	
	
}
