/*
 * Worker-thread task that replaces the application's in-memory cancel labels with those read from
 * local storage. The list is created on first use.
 */
package com.welvatia.base.app;

import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.model.CancelLabelModel;

import java.util.ArrayList;

class LoadCancelLabelsTask implements Runnable {

	final AppContext appContext;

	LoadCancelLabelsTask(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public void run() {
		if (appContext.cancelLabels == null) {
			appContext.cancelLabels = new ArrayList<CancelLabelModel>();
		}
		appContext.cancelLabels.clear();
		appContext.cancelLabels.addAll(LocalDataStore
				.getInstance(AppContext.appContext).getCancelLabels());
	}
}
