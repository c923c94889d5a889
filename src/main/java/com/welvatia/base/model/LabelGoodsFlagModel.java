/*
 * Holds paging state with a clone() that copies both primitive fields, so a copy changes
 * independently of the original.
 */
package com.welvatia.base.model;

public class LabelGoodsFlagModel implements Cloneable {

	private int pageNum; // 页码
	private boolean isEnd; // 是否已到底部

	/**
	 * super.clone() succeeds because the class implements Cloneable. Only a failure there would
	 * lead to the null return.
	 */
	public LabelGoodsFlagModel clone() {
		LabelGoodsFlagModel labelGoodsFlagModel = null;
		try {
			labelGoodsFlagModel = (LabelGoodsFlagModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return labelGoodsFlagModel;
	}

	public int getPageNum() {
		return pageNum;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

}
