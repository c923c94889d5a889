/*
 * Shows a 2D AMap map with a keyword place search whose results fill both a list and map markers,
 * and passes a chosen address back to its caller. initViews reads the lat, lng and address extras,
 * makes this activity the map's location source, marker listener and info-window adapter, starts
 * location updates, and schedules run() to stop them after 12 seconds. When the map activates the
 * location source, a passed-in address is searched at once. Otherwise a second location request
 * starts, and located fixes that arrive before any result supply the keyword and city.
 * onPoiSearched rebuilds items, posts message 0 to handler and redraws the markers.
 * onActivityResult returns the address and lbs extras of request 4009 as this activity's result.
 */
package com.jalvarex.base.activity.grabsingle;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.welvatia.base.R;
import com.welvatia.base.adapter.PoiSearchAdapter;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.activity.commodity.MyNewAddressActivity;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.model.PoiKeywordSearchModel;

import java.util.ArrayList;
import java.util.List;

public class PoiKeywordSearchActivity extends
		BaseActivity<BlankPresenter> implements
		AMapLocationListener, InfoWindowAdapter,
		OnMarkerClickListener, LocationSource,  OnPoiSearchListener,Runnable {
	private AMap map;

	private PoiSearch poiSearch;
	private PoiResult lastResult;
	PoiSearchAdapter adapter;
	/**
	 * The search text comes either from the address extra or from the located place name;
	 * showProgress also puts it in the dialog message.
	 */
	String keyword="";
	String city;
	private ProgressDialog progressDialog = null;// 搜索时进度条

	private AMapLocation currentLocation;
	/**
	 * Started in initViews and released by run or onDestroy.
	 */
	private LocationManagerProxy locationManager;
	/**
	 * Started in activate and released only in deactivate; it is kept apart from locationManager
	 * so each is released on its own path.
	 */
	private LocationManagerProxy activationLocationManager;
	private LocationSource.OnLocationChangedListener locationListener;
	private PoiSearch.Query query;// Poi查询条件类
	
	private List<PoiItem> pois;
	List<PoiKeywordSearchModel> items;
	private float latitude;
	private float longitude;
	private String address;
	private  int pageNum = 0;
	//每搜索每页显示多少条
	private int  pageSize = 10;
	private ImageView locateButton; //定位按钮
	private TextView searchButton;
	private ListView listView; // listview

	
	/**
	 * Releases only the location manager started in initViews.
	 */
	@Override
	protected void onDestroy() {
		if (null != locationManager) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
		super.onDestroy();
	}

	private void showProgress() {
		// 进度条
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.search_loading) + keyword);
		progressDialog.show();
	}

	/**
	 * 隐藏进度框
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 停止定位
	 */
	private void releaseLocation() {
		if (null != locationManager) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	/**
	 * 搜索Poi条目
	 */
	protected void searchPois(int pageSize,String cityName) {
		// Searches for the keyword field; cityName is the city argument of PoiSearch.Query. Each
		// call starts a new query at page 0, and onPoiSearched drops results from any earlier
		// query.
		showProgress();
		pageNum = 0;
		// The query is kept in a field so that onPoiSearched can compare the query of each result
		// against it with equals.
		query = new PoiSearch.Query(keyword, "", cityName);
		query.setPageSize(pageSize);
		query.setPageNum(pageNum);// 设置查询结果的页码
		poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * 启动高德地图导航
	 */
	public void navigateToMarker(Marker marker) {
		NaviPara naviPara = new NaviPara();
		naviPara.setTargetPoint(marker.getPosition());
		naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);
		try {
			// If the map app cannot open navigation, the user is sent to get the latest version of
			// the app instead.
			AMapUtils.openAMapNavi(naviPara, getApplicationContext());
		} catch (com.amap.api.maps2d.AMapException e) {
			// 无法打开导航时，获取最新版本的高德地图客户端
			AMapUtils.getLatestAMapApp(getApplicationContext());
		}
	}
	
	@Override
	public void activate(
			LocationSource.OnLocationChangedListener onLocationChangedListener) {
		locationListener = onLocationChangedListener;
		// A non-null address extra means the caller supplied a place: the camera centres on the
		// lat/lng extras (0 when missing) and that address is searched without waiting for a
		// location fix.
		if(address!=null){
			LatLng curLatlng = new LatLng(latitude, longitude);
			map.moveCamera(CameraUpdateFactory.changeLatLng(curLatlng));
			keyword = address;
			searchPois(pageSize,getString(R.string.str_baidu_loading_position));
		}else{
			// The null check stops a repeated activate from starting a second location request;
			// the request asks the "lbs" provider for updates at most every 2000 ms or every 10 m.
			if (activationLocationManager == null) {
				activationLocationManager = LocationManagerProxy.getInstance(this);
				activationLocationManager.requestLocationData("lbs", 2000, 10,this);
			}
		}
	}

	/**
	 * 停止激活定位
	 */
	@Override
	public void deactivate() {
		locationListener = null;

		if (activationLocationManager != null) {
			activationLocationManager.removeUpdates(this);
			activationLocationManager.destroy();
		}
		activationLocationManager = null;
	}

	/**
	 * 不自定义窗口内容
	 */
	@Override
	public View getInfoContents(Marker marker) {
		// Returning null here leaves the whole window to getInfoWindow.
		return null;
	}

	/**
	 * 自定义信息窗口，带导航按钮
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		// A fresh view is inflated each time a marker's window is shown, and each view's button is
		// bound to that marker.
		View infoWindow = getLayoutInflater().inflate(
				R.layout.custom_info_window, null);
		TextView title = infoWindow.findViewById(R.id.marker_title);
		title.setText(marker.getTitle());

		TextView snippet = infoWindow
				.findViewById(R.id.marker_snippet);
		snippet.setText(marker.getSnippet());
		ImageButton button = infoWindow
				.findViewById(R.id.start_amap_app);
		button.setOnClickListener(new InfoWindowButtonClickListener(this, marker));
		return infoWindow;
	}


	@Override
	public Object getContent() {
		return R.layout.activity_poi_search_map;
	}

	@Override
	protected void initViews() {
		setLoading(false);
		// The adapter holds this same list, and onPoiSearched clears and refills it in place, so
		// the field must not be reassigned.
		items = new ArrayList<PoiKeywordSearchModel>();
		listView = findViewById(R.id.listView); // listview
		adapter = new PoiSearchAdapter(this,R.layout.item_list_text, items);
		listView.setAdapter(adapter);
		
		locateButton = findView(R.id.imageTihuoService);
		searchButton = findView(R.id.btnSearch);
		
		latitude  = getIntent().getFloatExtra("lat", 0);
		longitude = getIntent().getFloatExtra("lng", 0);
		// A missing address extra gives null, which makes activate fall back to locating the
		// device.
		address = getIntent().getStringExtra("address");


		if (map == null) {
			//地图
			map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
					R.id.map_idx)).getMap();
			map.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
		
			map.setLocationSource(this);// 设置定位监听
			map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
			// Enabling my-location makes the map call activate on this LocationSource.
			map.setMyLocationEnabled(true);

			map.setOnMarkerClickListener(this);// 设置点击marker事件监听器
			map.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式


			// 启动定位
			locationManager = LocationManagerProxy.getInstance(PoiKeywordSearchActivity.this);
			// 设置定位监听，这里的定位时间为2000ms
			locationManager.requestLocationData("lbs", 2000, 10, this);
			//12秒后若仍未定位则停止定位
			delayHandler.postDelayed(this,12 * 1000);

			searchButton.setOnClickListener(new SearchButtonClickListener(this));
		}
		
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		locateButton.setOnClickListener(new LocateButtonClickListener(this));
	}

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		return BlankPresenter.class;
	}
	
	@Override
	protected void initData() {

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 4009 with RESULT_OK is handled: its address and lbs extras are copied into
		// the result for MyNewAddressActivity, and this screen closes.
		if (requestCode == 4009&&resultCode==RESULT_OK) {
			try {
				Intent intent = new Intent(this,MyNewAddressActivity.class);
				intent.putExtra("address", data.getStringExtra("address"));
				intent.putExtra("lbs", data.getStringExtra("lbs"));
				setResult(RESULT_OK,intent);
				finishWithAnim();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Created during construction, so its callback runs on the main thread; onPoiSearched sends it
	 * message 0 after items change.
	 */
	private Handler handler = new Handler(new PoiSearchHandlerCallback(this));
	private Handler delayHandler = new Handler();
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The plain Location overload does nothing; AMapLocation fixes arrive in the overload below.
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	/**
	 * 继承AMapLocationListener接口，重写onLocationChanged方法，并在其中判断location最为参数传入的对象是否为null，
	 * 如果不是则对地图进行相关操作
	 */
	@Override
	@SuppressLint("NewApi")
	public void onLocationChanged(final AMapLocation amapLocation) {
		// Fixes are used only between activate and deactivate, while the map's listener is stored.
		if (locationListener != null && amapLocation != null) {
			locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
			
			keyword = amapLocation.getPoiName();
			city = amapLocation.getCity();
			// pois stays null until a result for the current query arrives, so only fixes before
			// then start a search, and only when a city is known.
			if (pois == null && city != null) {
				searchPois(pageSize,city);
			}
		}
	}
	@Override
	public void run() {
		// Runs 12 seconds after initViews; it releases the initViews location manager only while
		// currentLocation is null.
		if (null == currentLocation) releaseLocation();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Poi查询回调接口
	 */
	@Override
	public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {
		
	}
	
	 @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The dialog closes for every result code, including errors.
        dismissProgress();
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {
                // 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    // 保存搜索结果
                    lastResult = result;
                    pois = lastResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = lastResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // Each PoiItem becomes a model holding its snippet, title and the string form
                    // of its point.
                    items.clear();
                    for (int i = 0; i < pois.size(); i++) {
                    	PoiKeywordSearchModel model = new PoiKeywordSearchModel();
                    	model.setSnippet(result.getPois().get(i).getSnippet());
                    	model.setTitle(result.getPois().get(i).getTitle());
                    	model.setLatLonPoint(result.getPois().get(i).getLatLonPoint().toString());
                    	items.add(model);
                    }
                    // The message is sent even when the list is empty, so an earlier result's
                    // entries do not remain shown.
                    handler.sendEmptyMessage(0);
                    if (pois != null && pois.size() > 0) {
                        // All markers are cleared before the new overlay is added; zoomToSpan then
                        // fits the camera to the new markers.
                        map.clear();
                        PoiOverlay poiOverlay = new PoiOverlay(map, pois);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // When only suggested cities come back, no toast is shown; the list has
                        // already been emptied.
                        return;
                    } else {
                        ToastUtil.showToast(PoiKeywordSearchActivity.this,
                                getString(R.string.no_result));
                    }
                }
            } else {
            	ToastUtil.showToast(this,
                        getString(R.string.no_result));
            }
        } else if (rCode == 27) {
        	ToastUtil.showToast(this,
                    getString(R.string.error_network));
        } else if (rCode == 32) {
        	ToastUtil.showToast(this,
                    getString(R.string.error_key));
        } else {
        	ToastUtil.showToast(this,
                    getString(R.string.error_other));
        }
    }

}
