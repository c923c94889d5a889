/*
 * Holds one entry with a target class, a boolean flag, a label, a drawable id and a size string,
 * and can copy itself through clone.
 */
package com.welvatia.base.model;

public class SettingModel implements Cloneable {

	private Class<?> clzz;

	private boolean flag;

	private String func;

	private int leftDrawId;

	private String size;

	/**
	 * super.clone makes a shallow copy that shares the Class and String references; since both are
	 * immutable, setting a field on the copy does not change the original. Cloneable is
	 * implemented, so super.clone does not throw here and a non-null copy is returned.
	 */
	@Override
	public SettingModel clone() {
		SettingModel model = null;
		try {
			model = (SettingModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return model;
	}

	public Class<?> getClzz() {
		return clzz;
	}

	public String getFunc() {
		return func;
	}

	public int getLeftDrawId() {
		return leftDrawId;
	}

	public String getSize() {
		return size;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setClzz(Class<?> clzz) {
		this.clzz = clzz;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public void setLeftDrawId(int leftDrawId) {
		this.leftDrawId = leftDrawId;
	}

	public void setSize(String size) {
		this.size = size;
	}

}
