/*
 * The host actions a photo grid needs: take a photo, or pick from the album.
 */
package com.welvatia.base.adapter;

/**
 * 处理Photo的回调
 */
public interface PhotoGridCallback {

	void onTakePhoto();

	void onPickFromAlbum(int maxCount);
}
