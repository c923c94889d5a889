/*
 * Shows nearby orders in one of three layouts, chosen by the order_filter_type argument: a
 * distance filter above the list (20), three pages in a ViewPager (21), or the list alone.
 * initViews inflates the needed ViewStubs and wires the helper listeners in this package, which
 * reach back into the package-private fields. The presenter fills the list and reports back
 * through the ProgressCallback methods, which update the distance label, the footer, the load-more
 * state and the refresh state. In the distance layout a Handler reposts PeriodicRefreshTask
 * between onStart and onStop.
 */
package com.welvatia.base.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.adapter.DistanceAdapter;
import com.welvatia.base.adapter.OrderPagerAdapter;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.ProgressCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.DistanceModel;
import com.welvatia.base.presenter.OrderListPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近订单列表Fragment
 * 
 *
 */
public class NearbyListFragment extends BaseFragment<OrderListPresenter> implements ProgressCallback {
	/**
	 * Holds -1 until initViews reads the argument. It then selects the layout, the adapter the
	 * presenter builds and the footer text.
	 */
	private int filterType = -1;
	private TextView distanceText, hintText;
	private XListView listView;
	private View footerView = null;
	private ViewStub headerStub, filterStub, tabStub, pagerStub, footerStub;
	/**
	 * Built by the first showDistancePopup and reused after that; DistanceItemClickListener
	 * dismisses it.
	 */
	PopupWindow distancePopup = null;
	/**
	 * Filled on first use by getDistanceOptions; DistanceItemClickListener indexes it by row
	 * position.
	 */
	List<DistanceModel> distanceOptions;
	/**
	 * Radius in kilometres. It is read from UserSession only in the distance layout and otherwise
	 * stays 0. initListView passes it to the presenter, and onProgress overwrites it.
	 */
	private float distance;
	RadioButton tabButton0, tabButton1, tabButton2;
	private String[] tabTitles;
	ViewPager  tabPager;
	private RadioGroup tabGroup;
	/**
	 * Created only in the distance layout. onStart and onStop check it for null, so the other
	 * layouts never schedule refreshes.
	 */
	Handler  handler;
	private Runnable refreshTask;// 5分钟定期刷新
	
	@Override
	protected Class<OrderListPresenter> getPresenterClass() {
		return OrderListPresenter.class;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_nearby_list;
	}

	@Override
	protected void initViews() {
		// getArguments must be non-null here. A missing key yields 0, which falls into the
		// list-only branch.
		filterType = getArguments().getInt("order_filter_type");
		if (filterType == 20) {// 距离筛选和列表
			initTopViews();
		} else if (filterType == 21) {// 三个选项卡的分页
			initTabViews();
		} else {// 只有列表
			// Only this branch and the distance branch build listView; the tab layout has none,
			// which is why onResume skips type 21.
			footerStub = findContentView(R.id.footer_view_stub);
			footerStub.inflate();
			initListView();
		}
	}

	private void initTopViews() {
		inflateHeader();
		filterStub = findContentView(R.id.filter_item_stub);
		filterStub.inflate();
		distanceText = findContentView(R.id.distance_text_view);
		hintText = findContentView(R.id.refresh_text_view);
		footerStub = findContentView(R.id.footer_view_stub);
		footerStub.inflate();
		distance = UserSession.getDefaultDistance();
		// An exact float compare. 0.5 is stored exactly, so a saved half kilometre shows as 500
		// metres, and every other value shows in kilometres.
		if (distance == 0.5F) {
			distanceText.setText(getString(R.string.order_distance_in_metre, distance * 1000));
		} else {
			distanceText.setText(getString(R.string.order_distance_in_kilometre, distance));
		}
		distanceText.setOnClickListener(new DistanceClickListener(this));
		hintText.setOnClickListener(new RefreshClickListener(this));
		initListView();
		// The Handler binds to the looper of the thread running initViews; the task is first
		// posted only from onStart.
		handler = new Handler();
		refreshTask = new PeriodicRefreshTask(this);
	}

	private void initTabViews() {
		tabTitles = getResources().getStringArray(R.array.order_bottom_tabs);
		inflateHeader();
		tabStub = findContentView(R.id.order_tab_stub);
		tabStub.inflate();
		tabGroup = findContentView(R.id.order_tab_group);
		tabButton0 = findContentView(R.id.order_tab_button_0);
		tabButton1 = findContentView(R.id.order_tab_button_1);
		tabButton2 = findContentView(R.id.order_tab_button_2);
		// order_bottom_tabs must hold at least three strings, or these lines throw
		// ArrayIndexOutOfBoundsException.
		tabButton0.setText(tabTitles[0]);
		tabButton1.setText(tabTitles[1]);
		tabButton2.setText(tabTitles[2]);
		pagerStub = findContentView(R.id.order_pager_stub);
		pagerStub.inflate();
		tabPager = findContentView(R.id.order_list_pager);
		tabPager.setAdapter(new OrderPagerAdapter(getActivity(),
				getChildFragmentManager(), tabTitles));
		// The two listeners feed each other: checking a button moves the pager, and selecting a
		// page checks the button.
		tabGroup.setOnCheckedChangeListener(new FilterCheckListener(this));
		tabPager.setOnPageChangeListener(new FilterPageChangeListener(this));
	}

	private void initListView() {
		listView = findContentView(R.id.order_list_view);
		// Load-more starts off; presenter results turn it on or off through onToggle.
		listView.setLoadMoreEnabled(false);
		listView.init();
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setDividerHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.divider_size));
		// initAdapter receives this fragment as its callback along with the filter type, so the
		// later onIndex, onToggle and onComplete calls target this list.
		listView.setAdapter(presenter.initAdapter(this, filterType));
		listView.setLoadMoreListener(presenter.getListView());
		listView.setRecyclerListener(new ScrapRecycleListener(this));
		// In the list-only layout this passes 0, because distance is only read in initTopViews.
		presenter.setDistance(distance);
	}
	
	private void inflateHeader() {
		headerStub = findContentView(R.id.list_header);
		headerStub.inflate();
	}

	/**
	 * Builds six options on first use, from 0.5 to 3 in steps of 0.5, and caches them. The first
	 * label is in metres (0.5 * 1000 = 500); the rest are in kilometres.
	 */
	private List<DistanceModel> getDistanceOptions() {
		if (distanceOptions == null) {
			distanceOptions = new ArrayList<DistanceModel>();
			DistanceModel halfKm = new DistanceModel();
			halfKm.setDistance(0.5f);
			halfKm.setDescription(getString(R.string.order_distance_in_metre, halfKm.getDistance() * 1000));
			distanceOptions.add(halfKm);
			// Each copy of halfKm has its distance and description overwritten. If clone returns
			// null, a fresh model is used.
			DistanceModel oneKm = halfKm.clone();
			if (oneKm == null) {
				oneKm = new DistanceModel();
			}
			oneKm.setDistance(1);
			oneKm.setDescription(getString(R.string.order_distance_in_kilometre, oneKm.getDistance()));
			distanceOptions.add(oneKm);
			DistanceModel oneAndHalfKm = halfKm.clone();
			if (oneAndHalfKm == null) {
				oneAndHalfKm = new DistanceModel();
			}
			oneAndHalfKm.setDistance(1.5f);
			oneAndHalfKm.setDescription(getString(R.string.order_distance_in_kilometre, oneAndHalfKm.getDistance()));
			distanceOptions.add(oneAndHalfKm);
			DistanceModel twoKm = halfKm.clone();
			if (twoKm == null) {
				twoKm = new DistanceModel();
			}
			twoKm.setDistance(2f);
			twoKm.setDescription(getString(R.string.order_distance_in_kilometre, twoKm.getDistance()));
			distanceOptions.add(twoKm);
			DistanceModel twoAndHalfKm = halfKm.clone();
			if (twoAndHalfKm == null) {
				twoAndHalfKm = new DistanceModel();
			}
			twoAndHalfKm.setDistance(2.5f);
			twoAndHalfKm.setDescription(getString(R.string.order_distance_in_kilometre, twoAndHalfKm.getDistance()));
			distanceOptions.add(twoAndHalfKm);
			DistanceModel threeKm = halfKm.clone();
			if (threeKm == null) {
				threeKm = new DistanceModel();
			}
			threeKm.setDistance(3);
			threeKm.setDescription(getString(R.string.order_distance_in_kilometre, threeKm.getDistance()));
			distanceOptions.add(threeKm);
		}
		return distanceOptions;
	}

	/**
	 * Inflated once and cached. It returns null if the fragment has no activity before first use,
	 * and that value goes on to AppHelper.toggleFooterView.
	 */
	@SuppressLint("InflateParams") private View createFooterView() {
		if (footerView == null && getActivity() != null) {
			footerView = LayoutInflater.from(getActivity()).inflate(R.layout.order_footer_view, null);
			TextView textView = findView(footerView, R.id.footer_prompt_view);
			textView.setText(getFilterTitle());
			textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sort_icon, 0, 0);
		}
		return footerView;
	}

	/** 根据筛选类型返回底部提示文字 */
	private String getFilterTitle() {
		String title = null;
		// For types 1 to 9 the title follows type % 3: a remainder of 1 picks the to-be-taken
		// string, 2 the picked-up string and 0 the dispatched string. For example, 7 % 3 = 1. Type
		// 20 picks the grabable title, and everything else, including 21 and -1, gets the generic
		// one.
		switch (filterType) {
		case 1:
		case 4:
		case 7:
			title = getString(R.string.title_to_be_taken);
			break;
		case 2:
		case 5:
		case 8:
			title = getString(R.string.title_to_be_pickedup);
			break;
		case 3:
		case 6:
		case 9:
			title = getString(R.string.title_to_be_dispatched);
			break;
		case 20:
			title = getString(R.string.title_grabable);
			break;
		default:
			title = getString(R.string.title_generic_footer);
			break;
		}
		return title;
	}

	@Override
	public void onProgress(float distance) {
		this.distance = distance;
		distanceText.setText("<"+distance+"km");
	}
	
	@Override
	public void onIndex(int index) {
		AppHelper.toggleFooterView(listView, createFooterView(), index);
	}
	
	@Override
	public void onToggle(boolean pull) {
		listView.setLoadMoreEnabled(pull);
	}
	
	@Override
	public void onComplete() {
		// Ends both the pull-to-refresh indicator and the load-more indicator, whichever one
		// started the request.
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rebuildView = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The tab layout has no listView, so only the other layouts refresh and jump back to the
		// top on each resume.
		if (filterType != 21) {
			presenter.refresh();
			listView.setSelection(0);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (handler != null ) {
			// The first refresh fires 300000 ms after start, which is 5 minutes;
			// PeriodicRefreshTask then reposts itself.
			handler.postDelayed(refreshTask, 300000L);
		}
	}

	@Override
	public void onStop() {
		if (handler != null) {
			// Removing the callbacks ends the self-reposting chain; without this, refreshes would
			// keep running while the fragment is stopped.
			handler.removeCallbacks(refreshTask);
		}
		super.onStop();
	}
	
	@SuppressLint("InflateParams") public void showDistancePopup() {
		if (distancePopup == null) {
			View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_distance_list, null);
			// Making the popup focusable, together with a non-null background and outside touch
			// below, lets a tap outside the popup or the back key close it.
			distancePopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			distancePopup.setBackgroundDrawable(new BitmapDrawable());
			distancePopup.setTouchable(true);
			distancePopup.setOutsideTouchable(true);
			// Overrides the MATCH_PARENT width above with a third of AppConfig.screenWidth.
			distancePopup.setWidth(AppConfig.screenWidth / 3);
			ListView distanceList = popupView.findViewById(R.id.distance_list_view);
			distanceList.setFooterDividersEnabled(true);
			DistanceAdapter adapter = new DistanceAdapter(getActivity(), R.layout.item_distance, getDistanceOptions());
			distanceList.setAdapter(adapter);
			distanceList.setOnItemClickListener(new DistanceItemClickListener(this));
		}
		// On later calls only this line runs, showing the cached popup under the distance label
		// again.
		distancePopup.showAsDropDown(distanceText);
	}
}
