/*
 * Serializable entry that combines goods fields with ad fields. The goods fields are the category
 * and goods ids, name, picture, price, remark, and the hot and recommend ints. The ad fields are
 * advName, advPic and urlLink. An isAd boolean defaulting to false sits alongside them. Every
 * field is set and read through its own accessor. The class has no logic that ties one group of
 * fields to the other.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class CommoditySListModel implements Serializable{
	private static final long serialVersionUID = 1L;
	private String advName;
	private String advPic;
	private int cid;
	private int goodsId;
	
	private String goodsName;
	private String goodsPic;
	
	/**
	 * The price is a float, so fractional amounts are approximated.
	 */
	private float goodsPrice;
	private String goodsRemark;
	/**
	 * isHot and isRecommend are ints that default to 0, and their accessors use the get prefix,
	 * unlike isAd.
	 */
	private int isHot;
	
	private int isRecommend;
	private String urlLink;
	
	/**
	 * The explicit false matches the boolean default. setAd is the only way to change it.
	 */
	private boolean isAd = false;
	
	
	
	/**
	 * Because the field is named isAd, the accessor pair is isAd()/setAd() rather than getIsAd().
	 * JavaBeans naming rules derive the property name "ad" from this pair.
	 */
	public boolean isAd() {
		return isAd;
	}
	public void setAd(boolean isAd) {
		this.isAd = isAd;
	}
	public String getAdvName() {
		return advName;
	}
	public String getAdvPic() {
		return advPic;
	}
	public int getCid() {
		return cid;
	}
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
	public String getGoodsRemark() {
		return goodsRemark;
	}
	public int getIsHot() {
		return isHot;
	}
	public int getIsRecommend() {
		return isRecommend;
	}
	public String getUrlLink() {
		return urlLink;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	public void setAdvPic(String advPic) {
		this.advPic = advPic;
	}
	public void setCid(int cid) {
		this.cid = cid;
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
	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}
	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	public void setIsRecommend(int isRecommend) {
		this.isRecommend = isRecommend;
	}
	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}
	
	
	

}
