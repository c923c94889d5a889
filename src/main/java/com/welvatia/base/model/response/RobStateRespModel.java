/*
 * Response bean carrying one int field, which reads 0 until set.
 */
package com.welvatia.base.model.response;

public class RobStateRespModel {
	private int ifAccept;

	public int getIfAccept() {
		return ifAccept;
	}

	public void setIfAccept(int ifAccept) {
		this.ifAccept = ifAccept;
	}

}
