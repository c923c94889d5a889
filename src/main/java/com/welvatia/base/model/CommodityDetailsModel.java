/*
 * Wraps a single list of CommodityDetailsItemModel entries, which is stored and returned by
 * reference.
 */
package com.welvatia.base.model;

import java.util.List;

public class CommodityDetailsModel {
	private List<CommodityDetailsItemModel> goodsList;

	public List<CommodityDetailsItemModel> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<CommodityDetailsItemModel> goodsList) {
		this.goodsList = goodsList;
	}

}
