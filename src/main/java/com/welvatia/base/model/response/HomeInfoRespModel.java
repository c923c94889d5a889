/*
 * Response bean that bundles several lists for a home view with one OrderBuyPayItem. Each field is
 * set and returned as given, with no checks or copies.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.HomeTypeModel;
import com.welvatia.base.model.KeyValueModel;
import com.welvatia.base.model.OrderBuyPayItem;

import java.util.List;

public class HomeInfoRespModel {
	/**
	 * Both lists hold KeyValueModel entries and share one declaration, so the element type of
	 * either changes only by splitting this line.
	 */
	private List<KeyValueModel> userInfoList, cartList;
	private List<HomeTypeModel> labelList;
	private List<CancelLabelModel> cancelList;
	/**
	 * Unlike the other fields this one is package-private, and it holds an OrderBuyPayItem object
	 * rather than a string.
	 */
	OrderBuyPayItem payNotifyUrl;

	public List<CancelLabelModel> getCancelList() {
		return cancelList;
	}

	public List<KeyValueModel> getCartList() {
		return cartList;
	}

	public List<HomeTypeModel> getLabelList() {
		return labelList;
	}

	public OrderBuyPayItem getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public List<KeyValueModel> getUserInfoList() {
		return userInfoList;
	}

	public void setCancelList(List<CancelLabelModel> cancelList) {
		this.cancelList = cancelList;
	}

	public void setCartList(List<KeyValueModel> cartList) {
		this.cartList = cartList;
	}

	public void setLabelList(List<HomeTypeModel> labelList) {
		this.labelList = labelList;
	}

	public void setPayNotifyUrl(OrderBuyPayItem payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public void setUserInfoList(List<KeyValueModel> userInfoList) {
		this.userInfoList = userInfoList;
	}

}
