/*
 * Response bean holding a list of EpeaModel detail rows, an integer total and a URL.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.EpeaModel;

import java.util.List;

public class EpeaRespModel {
	private List<EpeaModel> detailList;
	/**
	 * The total is set on its own, and the class never works it out from detailList, so the two
	 * can disagree.
	 */
	private int epeaSum;
	private String epeaUrl;

	public List<EpeaModel> getDetailList() {
		return detailList;
	}

	public int getEpeaSum() {
		return epeaSum;
	}

	public String getEpeaUrl() {
		return epeaUrl;
	}

	public void setDetailList(List<EpeaModel> detailList) {
		this.detailList = detailList;
	}

	public void setEpeaSum(int epeaSum) {
		this.epeaSum = epeaSum;
	}

	public void setEpeaUrl(String epeaUrl) {
		this.epeaUrl = epeaUrl;
	}

}
