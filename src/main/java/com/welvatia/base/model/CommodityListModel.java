/*
 * Serializable pair of lists: AdvListModel advertisement entries and CommoditySListModel goods.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @Description: 商城超市商品列表实体类
 * @File: CommodityListModel.java
 * @Package com.welvatia.base.model
 */

public class CommodityListModel implements Serializable{
	
	/**
	 * Both element types are Serializable as well, which Java serialization of these lists needs,
	 * provided the List implementations are serializable too.
	 */
	private static final long serialVersionUID = 1L;
	private List<AdvListModel> advList;
	private List<CommoditySListModel> goodsList;

	public List<AdvListModel> getAdvList() {
		return advList;
	}

	public List<CommoditySListModel> getGoodsList() {
		return goodsList;
	}

	public void setAdvList(List<AdvListModel> advList) {
		this.advList = advList;
	}

	public void setGoodsList(List<CommoditySListModel> goodsList) {
		this.goodsList = goodsList;
	}

}
