/*
 * Searches map points of interest by keyword through the AMap services SDK and lists each page of
 * results, while a map fragment shows the user's location and markers whose info windows offer
 * driving navigation. The keyword, page index, current query and result list are fields shared by
 * the search, the result callback and load-more. onLoadMore raises pageIndex, doSearch sends a
 * query for that page, and onPoiSearched appends or replaces results, stepping the index back when
 * a page fails or comes back empty. Each text change also requests input tips for the typed text.
 */
package com.welvatia.base.activity.commodity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.adapter.PoiSearchAdapter;
import com.welvatia.base.model.PoiKeywordSearchModel;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.LoadMoreListener;
import com.welvatia.base.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAddressActivity extends
		BaseActivity<BlankPresenter> implements TextWatcher,
		AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, LoadMoreListener {

	// 地图部件
	private AMap map;
	// Ui部件
	RelativeLayout mapContainer;
	private TextView keywordText, subtitleText;
	TextView searchButton;
	AutoCompleteTextView searchInput;
	/**
	 * Holds the latest accepted result; only responses that match poiQuery are stored here.
	 */
	private PoiResult lastResult;
	private XListView resultList;
	private PoiSearchAdapter resultAdapter;

	@Override
	public Object getContent() {
		return R.layout.activity_history_search;
	}

	@Override
	protected void initViews() {
		setLoading(false);

		mapContainer = findView(R.id.map_container);

		searchInput = findView(R.id.search_input);
		searchInput.addTextChangedListener(textWatcher);
		// Two watchers are registered, and this activity's own onTextChanged sends the input-tip
		// requests.
		searchInput.addTextChangedListener(this);

		searchButton = findView(R.id.searchButton);

		keywordText = findView(R.id.keywordText);
		subtitleText = findView(R.id.subtitleText);

		// The list is created before the adapter, which is built over this same list, so the clear
		// and addAll calls in onPoiSearched change what it shows.
		results = new ArrayList<PoiKeywordSearchModel>();

		resultList = findView(R.id.result_list);
		resultList.init();
		resultList.setLoadMoreEnabled(false);
		resultList.setRefreshEnabled(false);
		resultList.init();
		resultList.setHeaderDividersEnabled(false);
		resultList.setFooterDividersEnabled(false);
		resultList.setDividerHeight(getResources().getDimensionPixelSize(
				R.dimen.dimen_com_space));
		resultAdapter = new PoiSearchAdapter(this, R.layout.item_poi_result,
				results);
		resultList.setAdapter(resultAdapter);
		resultList.setLoadMoreListener(this);

		// The map is taken from the historyMap fragment once, zoomed to level 15, given the
		// my-location button and layer, and uses this activity for its info windows.
		if (map == null) {
			map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
					R.id.historyMap)).getMap();
			map.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
			map.getUiSettings().setMyLocationButtonEnabled(true);
			map.setMyLocationEnabled(true);
			map.setInfoWindowAdapter(this);
		}

		resultList.setOnItemClickListener(new HistoryItemClickListener(this));

		searchButton.setOnClickListener(new HistorySearchClickListener(this));
	}

	@Override
	protected void initData() {
		initialKeyword = getIntent().getStringExtra("k");
		poiType = getIntent().getStringExtra("p");

		// The first search goes straight to doSearch with the "p" extra as its city and pageIndex
		// 0, so it skips the empty-keyword check and the poi_type0 override in searchPois.
		searchKeyword = initialKeyword;
		doSearch(pageSize, poiType);
		keywordText.setText(initialKeyword);
		subtitleText.setText(initialKeyword);
	}

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		return BlankPresenter.class;
	}

	/**
	 * A new search (page 0) overwrites poiType with poi_type0; later pages keep the city of the
	 * search they continue. An empty keyword shows a toast and sends nothing.
	 */
	public void searchPois(int pageSize) {
		if (pageIndex == 0)
			poiType = getString(R.string.poi_type0);
		if ("".equals(searchKeyword)) {
			Toast.makeText(HistorySearchAddressActivity.this,
					getString(R.string.search_null_keyword),
					Toast.LENGTH_SHORT).show();
		} else {
			doSearch(pageSize, poiType);
		}
	}

	/**
	 * One dialog is created on first use and reused by every later search.
	 */
	private ProgressDialog progressDialog = null;

	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		// The dialog cannot be cancelled, so it stays until onPoiSearched calls hideProgress.
		progressDialog.setMessage(getString(R.string.poi_processing) + searchKeyword);
		progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	TextWatcher textWatcher = new HistorySearchTextWatcher(this);
	private PoiSearch.Query poiQuery;
	/**
	 * Starts empty, so searchPois refuses to search until a keyword is set.
	 */
	String searchKeyword = "";
	private String initialKeyword;
	private String poiType;
	int pageIndex = 0;

	private PoiSearch poiSearch;
	private List<PoiItem> pois;
	List<PoiKeywordSearchModel> results;


	/**
	 * 实现搜索动作
	 * 
	 * @param pageSize
	 *            每页条数
	 * @param cityCode
	 *            城市编码
	 */
	protected void doSearch(int pageSize, String cityCode) {
		showProgress();
		// Each search stores a new query object in poiQuery, so a response to an older query no
		// longer equals it and is dropped in onPoiSearched.
		poiQuery = new PoiSearch.Query(searchKeyword, "", cityCode);
		poiQuery.setPageSize(pageSize);
		poiQuery.setPageNum(pageIndex);
		System.out.println("请求参数：" + searchKeyword + cityCode + pageIndex);
		poiSearch = new PoiSearch(this, poiQuery);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	private View emptyFooter = null;

	@SuppressLint("InflateParams")
	private View createEmptyFooter() {
		if (emptyFooter == null) {
			emptyFooter = getLayoutInflater()
					.inflate(R.layout.empty_goods, null);
		}
		return emptyFooter;
	}

	/**
	 * Page size for every search; it is also the full-page threshold that keeps load-more enabled.
	 */
	int pageSize = 10;

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		hideProgress();
		// 解析result获取POI信息
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// A response whose query is not the current one is ignored apart from hiding the
				// dialog.
				if (result.getQuery().equals(poiQuery)) { // 是否是同一条
					lastResult = result;
					pois = lastResult.getPois(); // 取得当前页的poiitem数据，页数从数字0开始
					int index = 0;
					List<PoiKeywordSearchModel> models = new ArrayList<PoiKeywordSearchModel>();
					// Each item's snippet, title and the text form of its coordinates are copied
					// into a model for the adapter.
					while (index < pois.size()) {
						PoiKeywordSearchModel model = new PoiKeywordSearchModel();
						model.setSnippet(result.getPois().get(index)
								.getSnippet());
						model.setTitle(result.getPois().get(index).getTitle());
						model.setLatLonPoint(result.getPois().get(index)
								.getLatLonPoint().toString());
						models.add(model);
						index++;
					}

					if (pois != null) {
						int count = pois.size();
						// With pageSize 10, a page of 10 keeps load-more on, while a page of 4
						// turns it off because it is the last page.
						resultList.setLoadMoreEnabled(isFullPage(count));
						if (count > 0) {
							// Page 0 replaces the list and invalidates the adapter; later pages
							// append and only notify a change.
							if (pageIndex == 0)
								results.clear();
							results.addAll(models);
							if (pageIndex == 0)
								resultAdapter.notifyDataSetInvalidated();
							else
								resultAdapter.notifyDataSetChanged();
						} else {
							// An empty page steps pageIndex back, so the next load-more asks for
							// the same page again. An empty page 0 clears the list.
							if (pageIndex > 0)
								pageIndex--;
							else {
								results.clear();
								resultAdapter.notifyDataSetChanged();
							}
						}
					} else {
						if (pageIndex > 0)
							pageIndex--;
					}
					refreshResults();
				}
			} else {
				// A null result or query counts as no results: the list's loading state stops and
				// the no_result toast shows.
				refreshResults();
				ToastUtil.showToast(this, getString(R.string.no_result));
			}
		} else if (rCode == 27) {
			ToastUtil.showToast(this,
					getString(R.string.error_network));
		} else if (rCode == 32) {
			ToastUtil.showToast(this, getString(R.string.error_key));
		} else {
			ToastUtil.showToast(this,
					getString(R.string.error_other));
		}
		if (rCode != 0) {
			// A failed load-more ends, and the next one asks for the same page again.
			if (pageIndex > 0)
				pageIndex--;
			resultList.stopLoadMore();
		}
	}

	private void refreshResults() {
		resultList.stopRefresh();
		resultList.stopLoadMore();
		// 刷新数据
		AppHelper.toggleFooterView(resultList,
				createEmptyFooter(), results.size());
	}

	/**
	 * Returns true when count >= pageSize, e.g. 10 of 10.
	 */
	private boolean isFullPage(int count) {
		return count >= pageSize;
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {

	}

	/**
	 * 点击事件动作
	 * 
	 * @param marker
	 */
	public void openNavigation(Marker marker) {

		// Navigation targets the marker's position using the driving style that avoids congestion.
		NaviPara naviPara = new NaviPara();
		naviPara.setTargetPoint(marker.getPosition());
		naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);

		// 调起高德地图客户端
		try {
			AMapUtils.openAMapNavi(naviPara, getApplicationContext());
		} catch (AMapException e) {

			// 如果没安装会进入异常，调起下载页面
			AMapUtils.getLatestAMapApp(getApplicationContext());

		}
	}

	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * Every marker gets a newly inflated window showing its title and snippet, with its navigation
	 * button bound to that marker.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = getLayoutInflater()
				.inflate(R.layout.info_window, null);

		TextView poiName = infoWindow
				.findViewById(R.id.infoWindoePoiName);
		poiName.setText(marker.getTitle());

		TextView poiDesc = infoWindow
				.findViewById(R.id.infoWindowDesc);
		poiDesc.setText(marker.getSnippet());

		ImageButton naviButton = infoWindow
				.findViewById(R.id.infoWindoePoiNavi);

		naviButton.setOnClickListener(new MarkerClickListener(this,
				marker));

		return infoWindow;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every change sends a new input-tip request for the trimmed text, limited to the
		// poi_type0 city; an AMapException is only printed.
		String newText = s.toString().trim();

		Inputtips inputTips = new Inputtips(HistorySearchAddressActivity.this,
				new InputTipsListener(this));
		try {
			inputTips.requestInputtips(newText, getString(R.string.poi_type0));
		} catch (com.amap.api.services.core.AMapException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Raised before searchPois so the query asks for the next page, e.g. page 1 after the
		// first page 0.
		pageIndex++;
		searchPois(pageSize);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
