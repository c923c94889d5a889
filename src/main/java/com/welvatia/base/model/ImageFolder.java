/*
 * Describes one image folder; setDir also derives name, so the two never drift apart.
 */
package com.welvatia.base.model;

/**
 * 图片目录：路径、第一张图片、图片数量；名称取路径的最后一段
 */
public class ImageFolder {
	private String dir;
	private String firstImagePath;
	private String name;
	private int count;

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
		// Takes the text after the last slash: /sdcard/DCIM gives DCIM, a dir with no slash gives
		// the whole string, and a trailing slash gives an empty name.
		this.name = dir.substring(dir.lastIndexOf('/') + 1);
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
