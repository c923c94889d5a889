/*
 * Refills GoodsPresenter's list from a goods/getLikes reply and redraws the adapter.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.CommodityDetailsModel;

class GoodsDetailCallback implements RequestCallback {

	final GoodsPresenter presenter;

	GoodsDetailCallback(GoodsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		CommodityDetailsModel model = (CommodityDetailsModel) object;
		// A null goods list leaves the current items untouched; an empty list clears them and
		// redraws without switching tabs.
		if (model.getGoodsList() != null) {
			presenter.items.clear();
			presenter.items.addAll(model.getGoodsList());
			presenter.adapter.notifyDataSetChanged();
			if (model.getGoodsList().size() > 0) {
				// Only a non-empty list triggers selectTab(-1).
				presenter.callback.selectTab(-1);
			}

		}
	}

	@Override
	public void onIntResult(int result) {

	}

}
