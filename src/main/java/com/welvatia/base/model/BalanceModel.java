/*
 * Read-only balance record with a title, a creation time and a price, filled by parsing since it
 * has no setters.
 */
package com.welvatia.base.model;

public class BalanceModel {
	private String title;
	private long createTime;
	private float price;

	public String getTitle() {
		return title;
	}

	public long getCreateTime() {
		return createTime;
	}

	public float getPrice() {
		return price;
	}

}
