/*
 * Holds one goods entry with a category id, goods id, name, picture, float price and an int isHot
 * value. HomeTypeModel keeps a list of these.
 */
package com.welvatia.base.model;

public class HomeTypeGoodsModel {
	private int cid;
	private String goodsName;
	private String goodsPic;
	private float goodsPrice;
	/**
	 * The field is spelled goodsid in lowercase, so its accessors are getGoodsid and setGoodsid,
	 * unlike the goodsId used by the other goods models.
	 */
	private int goodsid;
	private int isHot;
	public int getCid() {
		return cid;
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
	public int getGoodsid() {
		return goodsid;
	}
	public int getIsHot() {
		return isHot;
	}
	public void setCid(int cid) {
		this.cid = cid;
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
	public void setGoodsid(int goodsid) {
		this.goodsid = goodsid;
	}
	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	
	

}
