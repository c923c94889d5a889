/*
 * Holds one list of MyAddressItemModel entries; the setter keeps the caller's list reference and
 * the field stays null until it is set.
 */
package com.welvatia.base.model;

import java.util.List;

public class MyAddressModel {
	private List<MyAddressItemModel> addressList;

	public List<MyAddressItemModel> getAddressList() {
		return addressList;
	}

	public void setAddressList(List<MyAddressItemModel> addressList) {
		this.addressList = addressList;
	}

}
