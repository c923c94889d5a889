/*
 * Response bean that wraps a single list of KeyValueModel entries named cartTotalList, stored and
 * returned by reference.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.KeyValueModel;

import java.util.List;

public class AddCartRespModel {
	private List<KeyValueModel> cartTotalList;

	public List<KeyValueModel> getCartTotalList() {
		return cartTotalList;
	}

	public void setCartTotalList(List<KeyValueModel> cartTotalList) {
		this.cartTotalList = cartTotalList;
	}

}
