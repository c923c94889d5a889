/*
 * Response bean that wraps one list of KeyValueModel entries named userInfoList, stored and
 * returned by reference.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.KeyValueModel;

import java.util.List;

public class LoginRespModel {
	private List<KeyValueModel> userInfoList;

	public List<KeyValueModel> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(List<KeyValueModel> userInfoList) {
		this.userInfoList = userInfoList;
	}

}
