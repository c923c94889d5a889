/*
 * Callbacks through which OrderAssessPresenter reports a finished submission and a loaded
 * assessment page.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.model.OrderDpModel;

public interface OrderAssessListener {
	void onAssessSubmitted();
	void onAssessPageLoaded(int result, OrderDpModel dpModel);
}
