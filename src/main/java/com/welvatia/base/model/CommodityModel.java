/*
 * Top-level wrapper holding the list of categories, each a CommodityAListModel with its own ads
 * and goods.
 */
package com.welvatia.base.model;

import java.util.List;

public class CommodityModel {
	private List<CommodityAListModel> categoryList;

	public List<CommodityAListModel> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<CommodityAListModel> categoryList) {
		this.categoryList = categoryList;
	}

	

}
