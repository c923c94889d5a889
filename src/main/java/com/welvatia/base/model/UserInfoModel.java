/*
 * Mutable info entry with a type, a key, a value and a label list; value has no setter. clone is
 * shallow, so the copy shares labelList with the original, and changes to that list show in both.
 */
package com.welvatia.base.model;

import java.util.List;

public class UserInfoModel implements Cloneable {
	private int type;
	private String key;
	private String value;
	private List<UserLabelModel> labelList;

	public int getType() {
		return type;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public List<UserLabelModel> getLabelList() {
		return labelList;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLabelList(List<UserLabelModel> labelList) {
		this.labelList = labelList;
	}

	/**
	 * A shallow copy, or null if the copy fails.
	 */
	@Override
	public UserInfoModel clone() {
		try {
			return (UserInfoModel) super.clone();
		} catch (CloneNotSupportedException e) {
			// Not reached in practice, since the class implements Cloneable.
			return null;
		}
	}

}
