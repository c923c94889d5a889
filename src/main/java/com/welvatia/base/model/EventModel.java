/*
 * Carries an event as an untyped Object payload, an int type and an int sign. All three fields are
 * also public.
 */
package com.welvatia.base.model;

public class EventModel {
	public Object eventData;
	public int eventType;
	public int sign;

	public Object getEventData() {
		return eventData;
	}

	public int getEventType() {
		return eventType;
	}

	public int getSign() {
		return sign;
	}

	/**
	 * setEventData and setEventType return this, so calls can be chained, e.g. new
	 * EventModel().setEventType(1).setEventData(obj). setSign returns void.
	 */
	public EventModel setEventData(Object eventData) {
		this.eventData = eventData;
		return this;
	}
	public EventModel setEventType(int eventType) {
		this.eventType = eventType;
		return this;
	}

	public void setSign(int sign) {
		this.sign = sign;
	}

}
