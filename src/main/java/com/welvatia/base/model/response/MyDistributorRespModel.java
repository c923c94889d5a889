/*
 * Response bean holding one list of DistributorModel objects under the name deliveryList. It is
 * Serializable, so serializing it needs that list and its elements to be serializable too.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.DistributorModel;

import java.io.Serializable;
import java.util.List;

public class MyDistributorRespModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<DistributorModel> deliveryList;

	public List<DistributorModel> getDeliveryList() {
		return deliveryList;
	}

	public void setDeliveryList(List<DistributorModel> deliveryList) {
		this.deliveryList = deliveryList;
	}

}
