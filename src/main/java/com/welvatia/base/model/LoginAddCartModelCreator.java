/*
 * Rebuilds LoginAddCartModel from a Parcel, reading the fields in the same order writeToParcel
 * wrote them.
 */
package com.welvatia.base.model;

import android.os.Parcel;
import android.os.Parcelable;

class LoginAddCartModelCreator implements Parcelable.Creator<LoginAddCartModel> {

	@Override
	public LoginAddCartModel createFromParcel(Parcel source) {
		LoginAddCartModel model = new LoginAddCartModel();
		// Direct field access works because the fields are package-private and this class is in
		// the same package.
		model.type = source.readInt();
		model.strValue1 = source.readString();
		model.strValue2 = source.readString();
		model.value1 = source.readInt();
		model.value2 = source.readInt();
		return model;
	}

	public LoginAddCartModel[] newArray(int size) {
		return new LoginAddCartModel[size];
	}
}
