package com.welvatia.base.model;

import android.os.Parcel;
import android.os.Parcelable;

class LoginAddCartModelCreator implements Parcelable.Creator<LoginAddCartModel> {

	@Override
	public LoginAddCartModel createFromParcel(Parcel source) {
		LoginAddCartModel castCartModel = new LoginAddCartModel();
		castCartModel.type = source.readInt();
		castCartModel.strValue1 = source.readString();
		castCartModel.strValue2 = source.readString();
		castCartModel.value1 = source.readInt();
		castCartModel.value2 = source.readInt();
		return castCartModel;
	}

	public LoginAddCartModel[] newArray(int size) {
		return new LoginAddCartModel[size];
	}
}
