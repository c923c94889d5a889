/*
 * Applies a search results page to CommodityPresenter's goods list: page 1 replaces the list,
 * later pages append, and an empty or missing later page rolls pageNum back. Unlike
 * GoodsListCallback, it never adds ads.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.model.CommodityListModel;
import com.welvatia.base.model.CommoditySListModel;
import com.welvatia.base.callback.RequestCallback;

import java.util.List;

class SearchCallback implements RequestCallback {
	final CommodityPresenter presenter;

	SearchCallback(CommodityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object result) {

		CommodityListModel commodityListModel = (CommodityListModel) result;

		List<CommoditySListModel> pageGoods = commodityListModel.getGoodsList();

		if (pageGoods != null) {
			int len = pageGoods.size();
			// Load-more stays on only for a page of 20 or more results.
			presenter.listCallback.onToggle(presenter.isFullPage(len));
			if (len > 0) {
				if (presenter.pageNum == 1) {
					presenter.goods.clear();
				}
				presenter.goods.addAll(pageGoods);
				if (presenter.pageNum == 1) {
					presenter.goodsAdapter.notifyDataSetInvalidated();
				} else {
					presenter.goodsAdapter.notifyDataSetChanged();
				}
			} else {
				// An empty later page sets pageNum back one, for example 4 to 3; an empty first
				// page means no results, so the list is cleared.
				if (presenter.pageNum > 1) {
					presenter.pageNum--;
				} else {
					presenter.goods.clear();
					presenter.goodsAdapter.notifyDataSetChanged();
				}
			}
		} else {
			if (presenter.pageNum > 1) {
				presenter.pageNum--;
			}
		}
		// Every reply ends loading here, so onRefresh is accepted again.
		presenter.finishLoading();
	}

	@Override
	public void onIntResult(int reqCode) {
		presenter.finishLoading();
		if (presenter.pageNum > 1) {
			presenter.pageNum--;
		}
	}
}
