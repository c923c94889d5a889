/*
 * Response bean for a balance view: three float amounts, a list of BalanceModel detail rows, an
 * integer withdraw indicator and a rule URL. It stores the values and does no arithmetic on them.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.BalanceModel;

import java.util.List;

public class BalanceRespModel {
	/**
	 * These are binary floats, so decimal amounts such as 0.1 are held only approximately and sums
	 * of them may drift.
	 */
	private float balance, canBalance, revenue;
	private List<BalanceModel> detailList;
	/**
	 * An int indicator with no named values here, and it reads 0 until set.
	 */
	private int ifWithdraw;
	private String ruleUrl;

	public float getBalance() {
		return balance;
	}

	public float getCanBalance() {
		return canBalance;
	}

	public List<BalanceModel> getDetailList() {
		return detailList;
	}

	public int getIfWithdraw() {
		return ifWithdraw;
	}

	public float getRevenue() {
		return revenue;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setCanBalance(float canBalance) {
		this.canBalance = canBalance;
	}

	public void setDetailList(List<BalanceModel> detailList) {
		this.detailList = detailList;
	}

	public void setIfWithdraw(int ifWithdraw) {
		this.ifWithdraw = ifWithdraw;
	}

	public void setRevenue(float revenue) {
		this.revenue = revenue;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}
}
