/*
 * Read-only message record; create_time keeps its underscored name, and ifRead is a plain int
 * whose values are not interpreted here.
 */
package com.welvatia.base.model;

public class MsgModel {
	private int type;
	private String orderNo;
	private int ifRead;
	private String title;
	private String content;
	private long create_time;

	public int getType() {
		return type;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getIfRead() {
		return ifRead;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public long getCreate_time() {
		return create_time;
	}

}
