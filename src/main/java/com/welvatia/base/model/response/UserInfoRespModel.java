/*
 * Response bean that pairs a list of KeyValueModel profile entries with a list of UserLabelModel
 * objects.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.KeyValueModel;
import com.welvatia.base.model.UserLabelModel;

import java.util.List;

public class UserInfoRespModel {
	private List<KeyValueModel> profileList;
	/**
	 * Like the profile list, this list is set and returned by reference, so it is shared with the
	 * caller and never copied.
	 */
	private List<UserLabelModel> userLabelList;
	public List<KeyValueModel> getProfileList() {
		return profileList;
	}
	public List<UserLabelModel> getUserLabelList() {
		return userLabelList;
	}
	public void setProfileList(List<KeyValueModel> profileList) {
		this.profileList = profileList;
	}
	public void setUserLabelList(List<UserLabelModel> userLabelList) {
		this.userLabelList = userLabelList;
	}
}
