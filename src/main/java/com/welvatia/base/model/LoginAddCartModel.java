/*
 * Parcelable holder of a type int, two strings and two ints. writeToParcel writes them to a
 * Parcel, and LoginAddCartModelCreator rebuilds them through CREATOR. The write order here must
 * match the read order in the creator exactly.
 */
package com.welvatia.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginAddCartModel implements Parcelable {
	int type;
	String strValue1;
	String strValue2;
	int value1;
	int value2;

	public int getType() {
		return type;
	}

	public String getStrValue1() {
		return strValue1;
	}

	public String getStrValue2() {
		return strValue2;
	}

	public int getValue1() {
		return value1;
	}

	public int getValue2() {
		return value2;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStrValue1(String strValue1) {
		this.strValue1 = strValue1;
	}

	public void setStrValue2(String strValue2) {
		this.strValue2 = strValue2;
	}

	public void setValue1(int value1) {
		this.value1 = value1;
	}

	public void setValue2(int value2) {
		this.value2 = value2;
	}

	/**
	 * The order is type, strValue1, strValue2, value1, value2. Reordering or adding a field needs
	 * the same change in createFromParcel.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(strValue1);
		dest.writeString(strValue2);
		dest.writeInt(value1);
		dest.writeInt(value2);
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Android reads this public static CREATOR field when it rebuilds instances from a Parcel.
	 */
	public static final Parcelable.Creator<LoginAddCartModel> CREATOR = new LoginAddCartModelCreator();

}
