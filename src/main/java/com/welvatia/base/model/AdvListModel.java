/*
 * Serializable holder for an advertisement entry's link, name and picture, used as the list
 * element type by CommodityListModel and CommodityAListModel.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class AdvListModel implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized forms readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String urlLink;
	private String advName;
	private String advPic;
	public String getAdvName() {
		return advName;
	}
	public String getAdvPic() {
		return advPic;
	}
	public String getUrlLink() {
		return urlLink;
	}
	public void setAdvName(String advName) {
		this.advName = advName;
	}
	public void setAdvPic(String advPic) {
		this.advPic = advPic;
	}
	public void setUrlLink(String urlLink) {
		this.urlLink = urlLink;
	}
	

}
