/*
 * Wraps a list of string-to-string maps. Declaring Serializable is not enough on its own:
 * serialization succeeds only if the concrete list and every map in it are serializable, as
 * ArrayList and HashMap are.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Order_assessModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The setter keeps the given list reference, so later changes to that list are seen through
	 * this model.
	 */
	List<Map<String, String>> dialogList;

	public List<Map<String, String>> getDialogList() {
		return dialogList;
	}

	public void setDialogList(List<Map<String, String>> dialogList) {
		this.dialogList = dialogList;
	}
}
