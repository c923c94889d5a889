/*
 * Holds a shop's name, image URL, mobile number, finished-order count, an int isCheck value and a
 * list of GetShopInfoItem labels, all through plain accessors.
 */
package com.welvatia.base.model;

import java.util.List;

public class GetShopInfoModel {

	/**
	 * The int counters read as 0 until they are set.
	 */
	int finishOrder;
	String imgUrl;
	int isCheck;
	String mobile;
	String name;
	/**
	 * The label list is stored and returned as the same reference and stays null until
	 * setShopLabelList is called.
	 */
	List<GetShopInfoItem> shopLabelList;
	public int getFinishOrder() {
		return finishOrder;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public int getIsCheck() {
		return isCheck;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public List<GetShopInfoItem> getShopLabelList() {
		return shopLabelList;
	}
	public void setFinishOrder(int finishOrder) {
		this.finishOrder = finishOrder;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setIsCheck(int isCheck) {
		this.isCheck = isCheck;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setShopLabelList(List<GetShopInfoItem> shopLabelList) {
		this.shopLabelList = shopLabelList;
	}
	
	
}
