/*
 * Extends BaseHandleModel with a single extra field, a list of UserLabelModel objects, read and
 * written through one getter and one setter. Everything else comes from the parent class.
 */
package com.welvatia.base.model.handle;

import com.welvatia.base.model.BaseHandleModel;
import com.welvatia.base.model.UserLabelModel;

import java.util.List;

public class HandleLabel extends BaseHandleModel {
	private List<UserLabelModel> labelList;

	public List<UserLabelModel> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<UserLabelModel> labelList) {
		this.labelList = labelList;
	}
}
