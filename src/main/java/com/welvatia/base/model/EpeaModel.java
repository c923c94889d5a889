/*
 * Holds a title, an int pea amount and a long createTime.
 */
package com.welvatia.base.model;

public class EpeaModel {
	/**
	 * A long can hold values beyond the int range, such as millisecond counts.
	 */
	private long createTime; //时间戳
	private int pea;
	private String title;
	public long getCreateTime() {
		return createTime;
	}
	public int getPea() {
		return pea;
	}
	public String getTitle() {
		return title;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setPea(int pea) {
		this.pea = pea;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	

}
