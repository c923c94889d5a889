package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 新增修改地址bean类
 * 
 * 
 */
public class MyNewAddressBean extends BaseRequestBean {

	/**
	 * One request both adds and edits an address. Per the id comment, id is needed when editing
	 * and stays 0 when it is never set.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 详细地址
	 */
	@Expose
	private String address;

	/**
	 * 门牌号
	 */
	@Expose
	private String addressDetail;

	/**
	 * 联系电话
	 */
	@Expose
	private String addressTel;

	/**
	 * 联系人
	 */
	@Expose
	private String addressUser;

	/**
	 * 修改时需要加
	 */
	@Expose
	private int id;

	/**
	 * 是否默认地址 0：否 1：是
	 */
	@Expose
	private int ifDefault;

	/**
	 * 纬度
	 */
	@Expose
	private float lat;

	/**
	 * 经度
	 */
	@Expose
	private float lng;

	/**
	 * 地址类型 1：公司 2：住宅 3：酒店
	 */
	@Expose
	private int type;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @return the addressDetail
	 */
	public String getAddressDetail() {
		return addressDetail;
	}

	/**
	 * @return the addressTel
	 */
	public String getAddressTel() {
		return addressTel;
	}

	/**
	 * @return the addressUser
	 */
	public String getAddressUser() {
		return addressUser;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the ifDefault
	 */
	public int getIfDefault() {
		return ifDefault;
	}

	/**
	 * @return the lat
	 */
	public float getLat() {
		return lat;
	}

	/**
	 * @return the lng
	 */
	public float getLng() {
		return lng;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @param addressDetail
	 *            the addressDetail to set
	 */
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	/**
	 * @param addressTel
	 *            the addressTel to set
	 */
	public void setAddressTel(String addressTel) {
		this.addressTel = addressTel;
	}

	/**
	 * @param addressUser
	 *            the addressUser to set
	 */
	public void setAddressUser(String addressUser) {
		this.addressUser = addressUser;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param ifDefault
	 *            the ifDefault to set
	 */
	public void setIfDefault(int ifDefault) {
		// 0 means not default, which is also the value when this setter is never called.
		this.ifDefault = ifDefault;
	}

	/**
	 * @param lat
	 *            the lat to set
	 */
	public void setLat(float lat) {
		// float keeps about seven significant digits, so a latitude of 39.9087243 is stored near
		// 39.90872. Extra digits are lost before serialization.
		this.lat = lat;
	}

	/**
	 * @param lng
	 *            the lng to set
	 */
	public void setLng(float lng) {
		// Same float precision as lat. A longitude of 116.3974799 keeps only about four to five
		// decimals.
		this.lng = lng;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		// Left unset, type is sent as 0, which is not one of the listed types 1 to 3.
		this.type = type;
	}

}
