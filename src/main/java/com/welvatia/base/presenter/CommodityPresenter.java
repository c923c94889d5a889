/*
 * Drives the goods screen: it loads the category list, shows one category's ads and goods, pages
 * through a category or a keyword search, opens details or ad links, and adds goods to the cart.
 * Requests go out through RequestManager, and their replies reach the package-level callback
 * classes, which write straight into goods, categories, pageNum and the adapters held here. The
 * list widget calls onRefresh and onLoadMore, and firstLoad blocks a second refresh until
 * finishLoading runs. init must run before the adapters are created, and createGoodsAdapter must
 * supply listCallback before any reply arrives.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.commodity.CommodityDetailsActivity;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.adapter.CommodityAListAdapter;
import com.welvatia.base.adapter.CommodityListAdapter;
import com.welvatia.base.adapter.OnChildClickListener;
import com.welvatia.base.beans.AddCartBean;
import com.welvatia.base.beans.CommodityBean;
import com.welvatia.base.beans.CommodityListBean;
import com.welvatia.base.beans.CommodityTypeBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RefreshCallback;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.AdvListModel;
import com.welvatia.base.model.CommodityAListModel;
import com.welvatia.base.model.CommodityListModel;
import com.welvatia.base.model.CommodityModel;
import com.welvatia.base.model.CommoditySListModel;
import com.welvatia.base.model.response.AddCartRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommodityPresenter extends BasePresenter implements LoadMoreListener {
	/**
	 * Rows of the goods list; ad entries built by bindCategoryData and bindGoodsData sit ahead of
	 * real goods, so a position may point at an ad.
	 */
	List<CommoditySListModel> goods;
	List<CommodityAListModel> categories;

	/**
	 * -1 until a category is bound or selected; while it is -1, refresh and load-more request
	 * categories instead of goods.
	 */
	int categoryId = -1;
	/**
	 * Id of the category last bound by bindCategoryData, in practice the first category;
	 * GoodsListCallback treats page 1 of this id specially.
	 */
	int lastCategoryId = -1;
	CommodityListAdapter goodsAdapter;
	CommodityAListAdapter categoryAdapter;

	/**
	 * Cleared when a refresh starts and set again by finishLoading, so a second onRefresh before
	 * the reply is ignored.
	 */
	private boolean firstLoad = true;
	private View searchView;
	/**
	 * Page being requested, starting at 1; load-more raises it before the request, and the
	 * callbacks lower it again when that page comes back empty or fails.
	 */
	int pageNum = 1;
	private String keyword;
	RefreshCallback listCallback;
	boolean searchMode = false;
	// 游客从本页去登录时要加入购物车的商品
	public int loginGoodsId;
	boolean categoryLoaded = false;

	OnChildClickListener addCartListener = new CommodityAddCartListener(this);
	RequestCallback categoryCallback = new CategoryCallback(this);
	RequestCallback goodsCallback = new GoodsListCallback(this);

	RequestCallback searchCallback = new SearchCallback(this);

	RequestCallback addCartCallback = new CommodityAddCartCallback(this);

	/**
	 * Replaces the goods list with the category's ads followed by its goods, records the category
	 * as both current and last, and tells the list whether more pages may exist; a null category
	 * changes nothing.
	 */
	void bindCategoryData(CommodityAListModel category) {

		int advCount = 0;

		if (category != null) {
			categoryId = category.getId();
			lastCategoryId = categoryId;

			List<AdvListModel> advListModels = category.getAdvList();
			goods.clear();
			// 广告项放在商品前面
			if (advListModels != null) {
				advCount = advListModels.size();
				for (int i = 0; i < advCount; i++) {
					CommoditySListModel goodsAdv = new CommoditySListModel();
					goodsAdv.setAdvName(advListModels.get(i).getAdvName());
					goodsAdv.setAdvPic(advListModels.get(i).getAdvPic());
					goodsAdv.setUrlLink(advListModels.get(i).getUrlLink());
					goodsAdv.setAd(true);
					goods.add(goodsAdv);
				}
			}
			if (category.getGoodsList() != null) {
				goods.addAll(category.getGoodsList());
			}
			// Ads are not counted toward the page size, only the category's goods.
			listCallback
					.onToggle(canLoadMore(advCount,
							category.getGoodsList() == null ? 0
									: category.getGoodsList().size()));
			goodsAdapter.notifyDataSetInvalidated();
		}
	}

	/**
	 * Same layout as bindCategoryData but built from a goods-list reply, used for page 1 of the
	 * last bound category; the category ids are left as they are.
	 */
	void bindGoodsData(CommodityListModel commodityListModel) {
		int advCount = 0;

		List<AdvListModel> advListModels = commodityListModel.getAdvList();
		goods.clear();
		// 广告项放在商品前面
		if (advListModels != null) {
			advCount = advListModels.size();
			for (int i = 0; i < advCount; i++) {
				CommoditySListModel goodsAdv = new CommoditySListModel();
				goodsAdv.setAdvName(advListModels.get(i).getAdvName());
				goodsAdv.setAdvPic(advListModels.get(i).getAdvPic());
				goodsAdv.setUrlLink(advListModels.get(i).getUrlLink());
				goodsAdv.setAd(true);
				goods.add(goodsAdv);
			}
		}
		if (commodityListModel.getGoodsList() != null) {
			goods.addAll(commodityListModel.getGoodsList());
		}
		listCallback
				.onToggle(canLoadMore(advCount,
						commodityListModel.getGoodsList() == null ? 0
								: commodityListModel.getGoodsList().size()));
		goodsAdapter.notifyDataSetInvalidated();
	}

	// 每页 20 条，满页才可能还有下一页
	private boolean canLoadMore(int advCount, int pageLength) {
		// Both branches give true only when the page holds at least 20 goods: 3 ads with 20 goods
		// gives true, and 3 ads with 0 goods gives false.
		if (advCount == 0) {
			return pageLength >= 20;
		} else {
			return pageLength == 0 ? false : pageLength >= 20;
		}
	}

	final boolean isFullPage(int pageLength) {
		return pageLength >= 20;
	}

	/**
	 * Called after every reply: it ends the widget's loading display, re-allows refresh and
	 * reports the current row count, ads included.
	 */
	final void finishLoading() {
		listCallback.onComplete();
		firstLoad = true;
		listCallback.onIndex(goods.size());
	}

	// ---------------------------------------- 公有方法
	// ------------------------------------
	public CommodityListAdapter createGoodsAdapter(RefreshCallback pageCallback) {
		// The adapter and listCallback are set once; later calls return the same adapter and
		// ignore the new callback. init should run first so goods is not null when passed in.
		if (goodsAdapter == null) {
			listCallback = pageCallback;
			goodsAdapter = new CommodityListAdapter(context,
					R.layout.item_commodity_list, goods);
			goodsAdapter.setItemClickListener(addCartListener);
		}
		return goodsAdapter;
	}

	@Override
	public void init() {
		// Lists are made here rather than at declaration, so they are null until init runs.
		goods = new ArrayList<CommoditySListModel>();
		categories = new ArrayList<CommodityAListModel>();
	}

	/**
	 * Does nothing when the tapped row is already selected. Otherwise it moves the selection,
	 * restarts at page 1, and either restores the first category's data from the category reply
	 * (when the chosen id equals lastCategoryId) or requests page 1 of the new category.
	 */
	public void selectCategory(int position) {
		final int pre = categoryAdapter.getSelectedPosition();
		if (position != pre) {
			categoryAdapter.updateSelection(position, pre);
			categoryAdapter.notifyDataSetChanged();

			pageNum = 1;
			categoryId = categories.get(position).getId();

			if (categoryId == lastCategoryId) {
				bindCategoryData(categories.get(0));
				listCallback.onIndex(goods.size());
				if (pageNum == 1) {
					listCallback.onRefresh();
				}
			} else {
				loadGoods();
			}
		}
	}

	/**
	 * Starts a keyword search from page 1; the view from the first call is kept and passed to
	 * every later search request.
	 */
	public void search(String s, View v) {
		pageNum = 1;
		keyword = s;
		if (searchView == null) {
			searchView = v;
		}
		searchGoods();
	}

	public void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
	}

	public CommodityAListAdapter createCategoryAdapter() {
		if (categoryAdapter == null) {
			categoryAdapter = new CommodityAListAdapter(context,
					R.layout.item_commodity_category, categories);
		}
		return categoryAdapter;
	}

	/**
	 * Rows with a non-zero goods id open the details screen with their id, cid, picture, name and
	 * price; other rows open their link in the web screen when one is set. Out-of-range positions
	 * do nothing.
	 */
	public void onGoodsClick(int position) {
		Intent i = new Intent();
		if (position < goods.size() && goods.get(position).getGoodsId() != 0) {
			i.putExtra("goodsId", goods.get(position).getGoodsId());
			i.putExtra("cid", goods.get(position).getCid());
			i.putExtra("imgUrl", goods.get(position).getGoodsPic());
			i.putExtra("commName", goods.get(position).getGoodsName());
			i.putExtra("muney", goods.get(position).getGoodsPrice());
			i.setClass(context, CommodityDetailsActivity.class);
			startActivity(i);
		} else {
			if (position < goods.size() && !TextUtils.isEmpty(goods.get(position).getUrlLink())) {
				i.setClass(context, ComWebActivity.class);
				i.putExtra("url_key", goods.get(position).getUrlLink());
				startActivity(i);
			}
		}
	}

	public LoadMoreListener getListHelper() {
		return this;
	}

	/**
	 * Asks the cart endpoint to add one unit of the goods, and the reply goes to addCartCallback.
	 * The cast requires context to be an Activity.
	 */
	public void addToCart(int goodsId) {
		AddCartBean bsrq = new AddCartBean();
		bsrq.setGoodsId(goodsId);
		bsrq.setNumber(1);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "cart/addCart");
		request.setBsrqBean(bsrq);
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, addCartCallback, AddCartRespModel.class);
	}

	/**
	 * categoryLoaded is set only by a category reply that succeeds, so after a failure the next
	 * call sends a new request.
	 */
	public void loadCategoriesIfNeeded() {
		if (!categoryLoaded) {
			loadCategories();
		}
	}

	public void loadCategories() {
		// Resetting pageNum here means a load-more taken before any category is bound asks for
		// page 1 again.
		pageNum = 1;
		CommodityBean bean = new CommodityBean();
		bean.setPageNum(pageNum);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "goods/getCategory");
		request.setBsrqBean(bean);
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, categoryCallback, CommodityModel.class);
	}

	/**
	 * Uses the current pageNum and categoryId, so callers set these first, as selectCategory and
	 * onLoadMore do.
	 */
	public void loadGoods() {
		CommodityListBean bean = new CommodityListBean();
		bean.setPageNum(pageNum);
		bean.setCid(categoryId);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "goods/getCategoryGoods");
		request.setBsrqBean(bean);
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, goodsCallback, CommodityListModel.class);
	}

	/**
	 * Unlike the other requests, this one also hands searchView to sendRequest; it is null if
	 * search has never been called.
	 */
	public void searchGoods() {
		CommodityTypeBean bean = new CommodityTypeBean();
		bean.setKeywords(keyword);
		bean.setPageNum(pageNum);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "goods/search");
		request.setBsrqBean(bean);
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, searchCallback, CommodityListModel.class,
				searchView);
	}

	@Override
	public void onRefresh() {
		// Ignored while firstLoad is false, that is until the previous reply has run
		// finishLoading. The request depends on the mode: search, goods of the chosen category, or
		// the category list when none is chosen yet.
		if (firstLoad) {
			firstLoad = false;
			pageNum = 1;
			if (searchMode) {
				searchGoods();
			} else if (categoryId != -1) {
				loadGoods();
			} else {
				loadCategories();
			}
		}
	}

	@Override
	public void onLoadMore() {
		// Raised before the request and lowered by the callback if the page is empty or fails: 2
		// becomes 3, and an empty reply returns it to 2. Unlike onRefresh, this has no firstLoad
		// guard.
		pageNum++;
		if (searchMode) {
			searchGoods();
		} else if (categoryId != -1) {
			loadGoods();
		} else {
			loadCategories();
		}
	}
}
