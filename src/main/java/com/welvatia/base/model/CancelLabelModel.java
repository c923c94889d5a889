/*
 * Holds a label's int id and text together with a mutable boolean flag, which stays false until
 * setFlag is called.
 */
package com.welvatia.base.model;

public class CancelLabelModel {
	private int labelId;
	private String labelText;
	private boolean flag;
	public int getLabelId() {
		return labelId;
	}
	public String getLabelText() {
		return labelText;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}
	public void setLabelText(String labelText) {
		this.labelText = labelText;
	}
	
	
	
}
