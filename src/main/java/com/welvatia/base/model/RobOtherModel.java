/*
 * Holds a title and content string, and clone gives a shallow copy sharing both immutable strings.
 */
package com.welvatia.base.model;

public class RobOtherModel implements Cloneable {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * A shallow copy, or null if the copy fails.
	 */
	@Override
	public RobOtherModel clone() {
		try {
			return (RobOtherModel) super.clone();
		} catch (CloneNotSupportedException e) {
			// Not reached in practice, since the class implements Cloneable.
			return null;
		}
	}

}
