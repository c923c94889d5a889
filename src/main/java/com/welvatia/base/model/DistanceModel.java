/*
 * Holds a float distance and its description text. clone gives a shallow copy that shares the
 * description string, which cannot change since String is immutable.
 */
package com.welvatia.base.model;

public class DistanceModel implements Cloneable {
	private float distance;
	private String description;

	public float getDistance() {
		return distance;
	}

	public String getDescription() {
		return description;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * A shallow copy, or null if the copy fails.
	 */
	@Override
	public DistanceModel clone() {
		try {
			return (DistanceModel) super.clone();
		} catch (CloneNotSupportedException e) {
			// Not reached in practice, since the class implements Cloneable and super.clone does
			// not throw.
			return null;
		}
	}

}
