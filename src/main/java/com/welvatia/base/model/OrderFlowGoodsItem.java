/*
 * Mutable goods line holding an id, a name, a count and a unit price. Nothing here multiplies the
 * price by the number, so any line total is left to the caller and is computed in float.
 */
package com.welvatia.base.model;

public class OrderFlowGoodsItem {
	/**
	 * goodsId, goodsNumber and goodsPrice read as 0 when unset; goodsName reads as null.
	 */
	int goodsId;

	String goodsName;

	int goodsNumber;

	float goodsPrice;

	public int getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public float getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public void setGoodsPrice(float goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

}
