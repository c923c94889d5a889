/*
 * Response bean that pairs a list of CopusModel objects, held under the name couponList, with a
 * rule URL string.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.CopusModel;

import java.util.List;

public class CopusRespModel {
	private List<CopusModel> couponList;
	private String ruleUrl;

	public List<CopusModel> getCouponList() {
		return couponList;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public void setCouponList(List<CopusModel> couponList) {
		this.couponList = couponList;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}

}
