/*
 * Holds one cart line: goods id, name, picture, a float price, an int quantity and an int
 * settlement value. CartInfoModel keeps lists of these.
 */
package com.welvatia.base.model;

public class CartInfoItem {

	/**
	 * The fields are package-private, so other classes in this package can read and write them
	 * directly, bypassing the accessors.
	 */
	int goodsId;
	int goodsNumber;
	/**
	 * The price is a float, so decimal amounts are held only approximately.
	 */
	float goodsPrice;
	int settlement;
	String goodsName;
	String goodsPic;
	public int getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public int getGoodsNumber() {
		return goodsNumber;
	}
	public String getGoodsPic() {
		return goodsPic;
	}
	public float getGoodsPrice() {
		return goodsPrice;
	}
	public int getSettlement() {
		return settlement;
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
	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}
	public void setGoodsPrice(float goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public void setSettlement(int settlement) {
		this.settlement = settlement;
	}
	
	
	
}
