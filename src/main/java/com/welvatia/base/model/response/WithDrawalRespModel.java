/*
 * Data for the withdrawal page: the balance, its limits, the bank and card type, and two text
 * strings, each with a getter and a setter. All the amounts are floats, so comparing them carries
 * float rounding.
 */
package com.welvatia.base.model.response;

public class WithDrawalRespModel {
	private float balance;
	private String bank;
	/**
	 * cardType is a plain int, 0 until set.
	 */
	private int cardType;
	/**
	 * Nothing here checks minBalance against maxBalance or balance. Any range test falls to the
	 * caller.
	 */
	private float maxBalance;
	private float minBalance;
	/**
	 * textA and textB are declared together but are separate strings, each with its own accessors.
	 */
	private String textA, textB;

	public float getBalance() {
		return balance;
	}

	public String getBank() {
		return bank;
	}

	public int getCardType() {
		return cardType;
	}

	public float getMaxBalance() {
		return maxBalance;
	}

	public float getMinBalance() {
		return minBalance;
	}

	public String getTextA() {
		return textA;
	}

	public String getTextB() {
		return textB;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setMaxBalance(float maxBalance) {
		this.maxBalance = maxBalance;
	}

	public void setMinBalance(float minBalance) {
		this.minBalance = minBalance;
	}

	public void setTextA(String textA) {
		this.textA = textA;
	}

	public void setTextB(String textB) {
		this.textB = textB;
	}
}
