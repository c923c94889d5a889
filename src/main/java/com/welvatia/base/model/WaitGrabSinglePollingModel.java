/*
 * Mutable bean for one polling result that groups two lists with several integer settings, a
 * message and a boolean. It only stores what its setters receive and derives nothing itself.
 */
package com.welvatia.base.model;

import java.util.List;

public class WaitGrabSinglePollingModel {
	/**
	 * The lists are stored and returned by reference, so a caller that changes a returned list
	 * changes this object's data.
	 */
	private List<OrderBuyItem>  coordinateList;
	private List<WaitGrabSinglePollingDialogModel> dialogList;
	/**
	 * Declared together, these three ints and the two on the shop-number line all start at 0 until
	 * set.
	 */
	private int expireTime, flag, pollTime;
	private String msg;
	/**
	 * The accessors are isSet() and setSet(), so JavaBeans-style tools that name properties from
	 * accessors see a property called set, not isSet.
	 */
	private boolean isSet;
	private int shopNumber,timer;
	public List<OrderBuyItem> getCoordinateList() {
		return coordinateList;
	}
	public List<WaitGrabSinglePollingDialogModel> getDialogList() {
		return dialogList;
	}
	public int getExpireTime() {
		return expireTime;
	}
	public int getFlag() {
		return flag;
	}
	public String getMsg() {
		return msg;
	}
	public int getPollTime() {
		return pollTime;
	}
	public int getShopNumber() {
		return shopNumber;
	}
	public int getTimer() {
		return timer;
	}
	public boolean isSet() {
		return isSet;
	}
	public void setCoordinateList(List<OrderBuyItem> coordinateList) {
		this.coordinateList = coordinateList;
	}
	public void setDialogList(List<WaitGrabSinglePollingDialogModel> dialogList) {
		this.dialogList = dialogList;
	}
	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setPollTime(int pollTime) {
		this.pollTime = pollTime;
	}
	public void setSet(boolean isSet) {
		this.isSet = isSet;
	}
	public void setShopNumber(int shopNumber) {
		this.shopNumber = shopNumber;
	}
	public void setTimer(int timer) {
		this.timer = timer;
	}
}
