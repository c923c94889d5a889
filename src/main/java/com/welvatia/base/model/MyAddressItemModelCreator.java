/*
 * Rebuilds MyAddressItemModel from a Parcel, reading each field in the order writeToParcel wrote
 * it.
 */
package com.welvatia.base.model;

import android.os.Parcel;
import android.os.Parcelable;

class MyAddressItemModelCreator implements Parcelable.Creator<MyAddressItemModel> {

	@Override
	public MyAddressItemModel createFromParcel(Parcel source) {
		MyAddressItemModel myAddressItemModel = new MyAddressItemModel();
		myAddressItemModel.id = source.readInt();
		// Longitude comes before latitude, matching the write order. A mismatch would silently
		// swap them.
		myAddressItemModel.lng = source.readFloat();
		myAddressItemModel.lat = source.readFloat();
		myAddressItemModel.address = source.readString();
		myAddressItemModel.addressDetail = source.readString();
		myAddressItemModel.addressUser = source.readString();
		myAddressItemModel.addressTel = source.readString();
		myAddressItemModel.ifDefault = source.readInt();
		return myAddressItemModel;
	}

	/**
	 * Returns an array of the given size whose slots are all null.
	 */
	public MyAddressItemModel[] newArray(int size) {
		return new MyAddressItemModel[size];
	}
}
