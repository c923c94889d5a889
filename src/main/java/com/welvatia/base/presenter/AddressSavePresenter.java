/*
 * Checks and sends an address form. It needs a map location and address, a user name, and a phone
 * number that passes FormValidator. If these pass, it builds a bean and posts it to
 * "member/setAddress". The type decides whether an id is sent, and AddressSaveCallback uses it
 * again to choose what to hand back.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.beans.MyNewAddressBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.MyAddressModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.ToastUtil;

public class AddressSavePresenter extends BasePresenter {

	@Override
	public void init() {
	}

	public void saveAddress(int type, int id, float lng, float lat,
			String address, String detailAddress, String userName, String tel,
			int isDefault, View v) {
		// A longitude or latitude of exactly 0 is treated as no map location, so a point on the
		// equator or the prime meridian is refused.
		if (TextUtils.isEmpty(address) || lng == 0 || lat == 0) {
			ToastUtil.showToast(context, R.string.map_info_error);
			return;
		}

		if (TextUtils.isEmpty(userName)) {
			ToastUtil.showToast(context, R.string.no_name);
			return;
		}
		// This returns with no toast here; any message is left to checkPhone.
		if (!FormValidator.getInstance().checkPhone(context, tel)) {
			return;
		}
		MyNewAddressBean myNewAddressBean = new MyNewAddressBean();
		myNewAddressBean.setType(type);
		// The id is set only for type 2, so other types send the bean with its id unset.
		if (type == 2) {
			myNewAddressBean.setId(id);
		}
		myNewAddressBean.setLng(lng);
		myNewAddressBean.setLat(lat);
		myNewAddressBean.setAddress(address);
		myNewAddressBean.setAddressDetail(detailAddress);
		myNewAddressBean.setAddressUser(userName);
		myNewAddressBean.setAddressTel(tel);
		myNewAddressBean.setIfDefault(isDefault);

		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "member/setAddress");
		requestBean.setBsrqBean(myNewAddressBean);

		RequestManager.getInstance().sendRequest((Activity) context, requestBean,
				true, false,
				new AddressSaveCallback(this, type, myNewAddressBean),
				MyAddressModel.class, v);
	}
}
