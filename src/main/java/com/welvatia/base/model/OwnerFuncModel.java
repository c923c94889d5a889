/*
 * Holds one entry with a target class, a drawable id, a label, a count string and an empty flag,
 * and can copy itself through clone.
 */
package com.welvatia.base.model;

public class OwnerFuncModel implements Cloneable {

	private Class<?> clzz;
	private int drawId;
	private String func;
	private boolean isEmpty;
	private String nums;

	/**
	 * super.clone makes a shallow copy, so the copy shares the Class and String references; both
	 * types are immutable, so replacing a field on one copy leaves the other unchanged. Because
	 * the class implements Cloneable, super.clone does not throw here, and the method returns the
	 * new copy rather than null.
	 */
	@Override
	public OwnerFuncModel clone() {
		OwnerFuncModel model = null;

		try {
			model = (OwnerFuncModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		return model;
	}

	public Class<?> getClzz() {
		return clzz;
	}

	public int getDrawId() {
		return drawId;
	}

	public String getFunc() {
		return func;
	}

	public String getNums() {
		return nums;
	}

	/**
	 * The getter isEmpty and the setter setEmpty form a boolean bean property named empty, not
	 * isEmpty.
	 */
	public boolean isEmpty() {
		return isEmpty;
	}

	public void setClzz(Class<?> clzz) {
		this.clzz = clzz;
	}

	public void setDrawId(int drawId) {
		this.drawId = drawId;
	}

	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public void setNums(String nums) {
		this.nums = nums;
	}

}
