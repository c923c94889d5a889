/*
 * Parcelable address entry with an id, longitude and latitude floats, four address strings and an
 * int ifDefault value. writeToParcel and MyAddressItemModelCreator, reached through CREATOR, must
 * agree on the field order: id, lng, lat, address, addressDetail, addressUser, addressTel,
 * ifDefault.
 */
package com.welvatia.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAddressItemModel implements Parcelable {
	/**
	 * Android reads this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static Creator<MyAddressItemModel> CREATOR = new MyAddressItemModelCreator();
	int id;
	/**
	 * lng is written before lat. Swapping the order on only one side would exchange the two
	 * coordinates without any error.
	 */
	float lng;
	float lat;
	String address;
	String addressDetail;
	String addressUser;
	String addressTel;
	int ifDefault;

	public String getAddress() {
		return address;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public String getAddressTel() {
		return addressTel;
	}

	public String getAddressUser() {
		return addressUser;
	}

	public int getId() {
		return id;
	}

	public int getIfDefault() {
		return ifDefault;
	}

	public float getLat() {
		return lat;
	}

	public float getLng() {
		return lng;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public void setAddressTel(String addressTel) {
		this.addressTel = addressTel;
	}

	public void setAddressUser(String addressUser) {
		this.addressUser = addressUser;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIfDefault(int ifDefault) {
		this.ifDefault = ifDefault;
	}

	public void setLat(float lat) {
		this.lat = lat;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeFloat(lng);
		dest.writeFloat(lat);

		dest.writeString(address);
		dest.writeString(addressDetail);
		dest.writeString(addressUser);
		dest.writeString(addressTel);
		dest.writeInt(ifDefault);
	}

}
