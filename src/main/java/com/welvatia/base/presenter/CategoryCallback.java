/*
 * Handles the category request for CommodityPresenter. On success it fills the shared category
 * list, resets the category selection and binds the first category's ads and goods. Success or
 * failure, it ends the loading state.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.model.CommodityAListModel;
import com.welvatia.base.model.CommodityModel;
import com.welvatia.base.callback.RequestCallback;

import java.util.List;

// 获取商品类别回调
class CategoryCallback implements RequestCallback {
	final CommodityPresenter presenter;

	CategoryCallback(CommodityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object result) {
		// Set before the emptiness check, so even an empty reply stops loadCategoriesIfNeeded from
		// asking again; a failed request leaves it false.
		presenter.categoryLoaded = true;
		CommodityModel commodityModel = (CommodityModel) result;
		List<CommodityAListModel> categories = commodityModel.getCategoryList();
		if (categories != null && !categories.isEmpty()) {
			presenter.categories.clear();
			presenter.categories.addAll(categories);
			presenter.categoryAdapter.resetSelection(commodityModel
					.getCategoryList().size());
			presenter.categoryAdapter.notifyDataSetChanged();
			// The first category is shown by default, which also records its id as lastCategoryId.
			presenter.bindCategoryData(categories.get(0));
		}
		presenter.finishLoading();
	}

	@Override
	public void onIntResult(int reqCode) {
		presenter.finishLoading();
	}
}
