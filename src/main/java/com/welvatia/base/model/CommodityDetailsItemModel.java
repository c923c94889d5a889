/*
 * Holds one goods entry with id, name, picture, float price and an int isHot value.
 * CommodityDetailsModel keeps a list of these.
 */
package com.welvatia.base.model;

public class CommodityDetailsItemModel {
	private int goodsId;
	private String goodsName;
	private String goodsPic;
	private float goodsPrice;
	/**
	 * isHot is stored as an int rather than a boolean and defaults to 0.
	 */
	private int isHot;
	public int getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getGoodsPic() {
		return goodsPic;
	}
	public float getGoodsPrice() {
		return goodsPrice;
	}
	public int getIsHot() {
		return isHot;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setGoodsPic(String goodsPic) {
		this.goodsPic = goodsPic;
	}
	public void setGoodsPrice(float goodsPrice) {
		this.goodsPrice = goodsPrice;
	}
	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	

}
