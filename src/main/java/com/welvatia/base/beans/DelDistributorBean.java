/*
 * Request body carrying one distributor id, which is 0 if it is never set.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 删除配送员
 */
public class DelDistributorBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private int id;

	public void setId(int id) {
		this.id = id;
	}

}
