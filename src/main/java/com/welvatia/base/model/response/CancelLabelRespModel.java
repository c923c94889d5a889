/*
 * Response bean that holds one list of CancelLabelModel objects and exposes it through a getter
 * and a setter.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.CancelLabelModel;

import java.util.List;

public class CancelLabelRespModel {
	private List<CancelLabelModel> cancelList;

	public List<CancelLabelModel> getCancelList() {
		return cancelList;
	}

	public void setCancelList(List<CancelLabelModel> cancelList) {
		this.cancelList = cancelList;
	}

}
