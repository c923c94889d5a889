/*
 * Holds the full detail of one order: delivery address and contact, timing text, coupon, delivery
 * and platform fees, tip, payment type and paid price, status and acceptance flags, display texts,
 * packet data and the goods list. The fields are package-private, so classes in this package can
 * set them without the setters. It does not implement Serializable, unlike OrderModel and
 * OrderDpModel. No method checks a value or derives one field from another.
 */
package com.welvatia.base.model;

import java.util.List;

public class Order_infoModel {
	/**
	 * These four address fields have the same names and String types as those in OrderFlowModel,
	 * so an address can be copied between the two one field at a time.
	 */
	String address;
	String addressDetail;
	String addressTel;
	String addressUser;
	/**
	 * countDown, createTime and distance are kept as text, so any arithmetic on them needs parsing
	 * first; OrderNearModel keeps distance as an int and OrderModel keeps createTime as a long.
	 */
	String countDown;
	String couponName;
	/**
	 * couponPrice, expressPrice, platExprPrice, tipPrice and payPrice are stored separately; no
	 * method here derives payPrice from the other amounts, so their consistency depends on whoever
	 * fills them in.
	 */
	float couponPrice;
	String createTime;
	String distance;
	float expressPrice;
	String expressText;
	int finishOrder;
	/**
	 * Uses the same OrderFlowGoodsItem element type as OrderFlowModel, so a goods list can be passed
	 * between the two without conversion.
	 */
	List<OrderFlowGoodsItem> goodsList;
	int id;
	int ifCheck;
	String imgUrl;
	/**
	 * isAccept, isCancel, ifCheck and finishOrder are plain ints; the class gives no set of
	 * allowed values, so any int is accepted.
	 */
	int isAccept;
	int isCancel;
	String mobile;
	String name;
	String orderNo;
	String orderRemark;
	/**
	 * Stored as an int, matching OrderDpModel but not OrderModel, which holds status as a String.
	 */
	int orderStatus;
	/**
	 * Two separate order texts, each set on its own; neither is built from the other fields.
	 */
	String orderTextA;
	String orderTextB;
	/**
	 * packImg, packText, packTitle, packetUrl and packets are independent fields; nothing ties the
	 * packets count to the other pack fields.
	 */
	String packImg;
	String packText;
	String packTitle;
	String packetUrl;
	int packets;
	float payPrice;
	/**
	 * payType is a raw int; no constants or checks here limit its range.
	 */
	int payType;
	float platExprPrice;
	String receiveCode;
	String shopId;
	float tipPrice;
	/**
	 * Unlike createTime, which is text, this time is a long, so the two cannot be compared without
	 * converting one of them.
	 */
	long userDeliveryTime;// 送达时间

	public String getAddress() {
		return address;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public String getAddressTel() {
		return addressTel;
	}

	public String getAddressUser() {
		return addressUser;
	}

	public String getCountDown() {
		return countDown;
	}

	public String getCouponName() {
		return couponName;
	}

	public float getCouponPrice() {
		return couponPrice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDistance() {
		return distance;
	}

	public float getExpressPrice() {
		return expressPrice;
	}

	public String getExpressText() {
		return expressText;
	}

	public int getFinishOrder() {
		return finishOrder;
	}

	public List<OrderFlowGoodsItem> getGoodsList() {
		return goodsList;
	}

	public int getId() {
		return id;
	}

	public int getIfCheck() {
		return ifCheck;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getIsAccept() {
		return isAccept;
	}

	public int getIsCancel() {
		return isCancel;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public String getOrderTextA() {
		return orderTextA;
	}

	public String getOrderTextB() {
		return orderTextB;
	}

	public String getPackImg() {
		return packImg;
	}

	public String getPackText() {
		return packText;
	}

	public String getPackTitle() {
		return packTitle;
	}

	public String getPacketUrl() {
		return packetUrl;
	}

	public int getPackets() {
		return packets;
	}

	public float getPayPrice() {
		return payPrice;
	}

	public int getPayType() {
		return payType;
	}

	public float getPlatExprPrice() {
		return platExprPrice;
	}

	public String getReceiveCode() {
		return receiveCode;
	}

	public String getShopId() {
		return shopId;
	}

	public float getTipPrice() {
		return tipPrice;
	}

	public long getUserDeliveryTime() {
		return userDeliveryTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public void setAddressTel(String addressTel) {
		this.addressTel = addressTel;
	}

	public void setAddressUser(String addressUser) {
		this.addressUser = addressUser;
	}

	public void setCountDown(String countDown) {
		this.countDown = countDown;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponPrice(float couponPrice) {
		this.couponPrice = couponPrice;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setExpressPrice(float expressPrice) {
		this.expressPrice = expressPrice;
	}

	public void setExpressText(String expressText) {
		this.expressText = expressText;
	}

	public void setFinishOrder(int finishOrder) {
		this.finishOrder = finishOrder;
	}

	public void setGoodsList(List<OrderFlowGoodsItem> goodsList) {
		this.goodsList = goodsList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIfCheck(int ifCheck) {
		this.ifCheck = ifCheck;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsAccept(int isAccept) {
		this.isAccept = isAccept;
	}

	public void setIsCancel(int isCancel) {
		this.isCancel = isCancel;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderTextA(String orderTextA) {
		this.orderTextA = orderTextA;
	}

	public void setOrderTextB(String orderTextB) {
		this.orderTextB = orderTextB;
	}

	public void setPackImg(String packImg) {
		this.packImg = packImg;
	}

	public void setPackText(String packText) {
		this.packText = packText;
	}

	public void setPackTitle(String packTitle) {
		this.packTitle = packTitle;
	}

	public void setPacketUrl(String packetUrl) {
		this.packetUrl = packetUrl;
	}

	public void setPackets(int packets) {
		this.packets = packets;
	}

	public void setPayPrice(float payPrice) {
		this.payPrice = payPrice;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPlatExprPrice(float platExprPrice) {
		this.platExprPrice = platExprPrice;
	}

	public void setReceiveCode(String receiveCode) {
		this.receiveCode = receiveCode;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setTipPrice(float tipPrice) {
		this.tipPrice = tipPrice;
	}

	public void setUserDeliveryTime(long userDeliveryTime) {
		this.userDeliveryTime = userDeliveryTime;
	}

}
