/*
 * Groups a cart response: two lists of CartInfoItem (cartList and goodsList), a list of
 * KeyValueModel totals, two float amounts and two rule text strings. The lists are stored and
 * returned as the same references, so callers share them with this object and get null if none was
 * set.
 */
package com.welvatia.base.model;

import java.util.List;

public class CartInfoModel {
	List<CartInfoItem> cartList;
	List<KeyValueModel> cartTotalList;
	/**
	 * The float amounts read as 0 until they are set.
	 */
	float expressPrice;
	List<CartInfoItem> goodsList;
	float rulePrice;
	String ruleText1;
	String ruleText2;
	public List<CartInfoItem> getCartList() {
		return cartList;
	}
	public List<KeyValueModel> getCartTotalList() {
		return cartTotalList;
	}
	public float getExpressPrice() {
		return expressPrice;
	}
	public List<CartInfoItem> getGoodsList() {
		return goodsList;
	}
	public float getRulePrice() {
		return rulePrice;
	}
	public String getRuleText1() {
		return ruleText1;
	}
	public String getRuleText2() {
		return ruleText2;
	}
	public void setCartList(List<CartInfoItem> cartList) {
		this.cartList = cartList;
	}
	public void setCartTotalList(List<KeyValueModel> cartTotalList) {
		this.cartTotalList = cartTotalList;
	}
	public void setExpressPrice(float expressPrice) {
		this.expressPrice = expressPrice;
	}
	public void setGoodsList(List<CartInfoItem> goodsList) {
		this.goodsList = goodsList;
	}
	public void setRulePrice(float rulePrice) {
		this.rulePrice = rulePrice;
	}
	public void setRuleText1(String ruleText1) {
		this.ruleText1 = ruleText1;
	}
	public void setRuleText2(String ruleText2) {
		this.ruleText2 = ruleText2;
	}
	
	
	
}
