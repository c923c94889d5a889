/*
 * Response bean that wraps one list of HomeTypeGoodsModel objects and exposes it through a getter
 * and a setter.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.HomeTypeGoodsModel;

import java.util.List;

public class HomeLabelGoodsModel {
	private List<HomeTypeGoodsModel> goodsList;

	public List<HomeTypeGoodsModel> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<HomeTypeGoodsModel> goodsList) {
		this.goodsList = goodsList;
	}

}
