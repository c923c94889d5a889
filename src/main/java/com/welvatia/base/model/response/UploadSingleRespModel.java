/*
 * Reply data holding the uploaded image's URL string.
 */
package com.welvatia.base.model.response;

public class UploadSingleRespModel {
	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

}
