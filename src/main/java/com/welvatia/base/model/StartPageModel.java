/*
 * Mutable bean for one start-page entry: an id, an image URL and a start and end time, each held
 * as an unparsed string.
 */
package com.welvatia.base.model;

public class StartPageModel {
	/**
	 * The class never parses or compares the times, so their format is whatever the setter
	 * received.
	 */
	private String endTime;
	private String imgUrl;
	private String startId;
	private String startTime;

	public String getEndTime() {
		return endTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getStartId() {
		return startId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setStartId(String startId) {
		this.startId = startId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
