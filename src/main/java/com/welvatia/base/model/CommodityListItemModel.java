/*
 * Holds one goods list entry: id, name, picture, float price, an int isHot value and a link URL.
 */
package com.welvatia.base.model;

public class CommodityListItemModel {
	private int goodsId;
	private String goodsName;
	private String goodsPic;
	private float goodsPrice;
	private int isHot;
	/**
	 * urlLink is the only field this class has beyond CommodityDetailsItemModel. The other five
	 * fields match that class name for name.
	 */
	private String urlLink;
	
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
	public String getUrlLink() {
		return urlLink;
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
	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}
	
	

}
