/*
 * Mutable search result whose title, snippet and location are all strings; latLonPoint is kept as
 * text, so the caller has to parse any coordinates from it.
 */
package com.welvatia.base.model;

public class PoiKeywordSearchModel {
	private String title;
	private String snippet;
	private String latLonPoint;

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getLatLonPoint() {
		return latLonPoint;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public void setLatLonPoint(String latLonPoint) {
		this.latLonPoint = latLonPoint;
	}

}
