/*
 * A home screen that picks one of two tab layouts from UserSession's current mode: mode 1 inflates
 * a two-tab pager with order counts in its titles, and any other mode inflates a three-tab pager.
 * Each layout sits in a ViewStub that is inflated once and then shown or hidden, so switching
 * modes toggles visibility rather than rebuilding. Each layout has a pair of listener classes in
 * this package that keep its RadioGroup and ViewPager in step through the package-private button
 * and pager fields.
 */
package com.welvatia.base.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welvatia.base.R;
import com.welvatia.base.adapter.OrderPagerAdapter;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.presenter.BlankPresenter;

/**
 * 首页选项卡Fragment：模式1显示两个选项卡，其他模式显示三个选项卡
 */
public class TabbedHomeFragment extends BaseFragment<BlankPresenter> {
	/**
	 * Buttons of the two-tab layout, set by showFirstMode and read by TopPageChangeListener and
	 * refreshCounts.
	 */
	RadioButton firstTabButton, secondTabButton;
	/**
	 * Buttons of the three-tab layout, read by BottomPageChangeListener.
	 */
	RadioButton secondTabButton0, secondTabButton1, secondTabButton2;
	ViewPager firstPager, secondPager;
	private int currentMode;
	private ViewStub firstStub, secondStub;
	private String[] firstTabTitles,secondTabTitles;
	private RadioGroup firstGroup, secondGroup;

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		return BlankPresenter.class;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tabbed_home;
	}

	@Override
	protected void initViews() {
		// initViews and onStart both read the mode and run the same show method; the null checks
		// on the stubs stop the second call from inflating again.
		currentMode = UserSession.getCurrentMode();
		switch (currentMode) {
		case 1:
			showFirstMode();
			break;

		default:
			showSecondMode();
			break;
		}
	}

	private void showFirstMode() {
		// The stub also serves as the inflated flag, since a ViewStub can be inflated only once;
		// later calls only toggle visibility.
		if (firstStub == null) {
			firstTabTitles = getResources().getStringArray(R.array.order_top_tabs);
			firstStub = findContentView(R.id.top_mode_view_stub);
			firstStub.inflate();
			
			firstGroup = findContentView(R.id.top_tab_group);
			firstTabButton = findContentView(R.id.top_tab_button_0);
			secondTabButton = findContentView(R.id.top_tab_button_1);
			// Must come after the title load and both button lookups, because it writes into both
			// buttons using firstTabTitles as format strings.
			refreshCounts();
			firstPager = findContentView(R.id.top_tab_pager);
			firstPager.setAdapter(new OrderPagerAdapter(getActivity(),
					getChildFragmentManager(), firstTabTitles));
			bindFirstListeners();
		}
		firstStub.setVisibility(View.VISIBLE);
		// The other layout may never have been inflated, hence the null check.
		if (secondStub != null){
			secondStub.setVisibility(View.GONE);
		}
	}
	
	private void showSecondMode() {
		if (secondStub == null) {
			secondTabTitles = getResources().getStringArray(R.array.order_bottom_tabs);
			secondStub = findContentView(R.id.bottom_mode_view_stub);
			secondStub.inflate();
			
			secondGroup = findContentView(R.id.bottom_tab_group);
			secondTabButton0 = findContentView(R.id.bottom_tab_button_0);
			secondTabButton1 = findContentView(R.id.bottom_tab_button_1);
			secondTabButton2 = findContentView(R.id.bottom_tab_button_2);
			secondTabButton0.setText(secondTabTitles[0]);
			secondTabButton1.setText(secondTabTitles[1]);
			secondTabButton2.setText(secondTabTitles[2]);
			secondPager = findContentView(R.id.bottom_tab_pager);
			secondPager.setAdapter(new OrderPagerAdapter(getActivity(), getChildFragmentManager(), secondTabTitles));
			bindSecondListeners();
		}
		secondStub.setVisibility(View.VISIBLE);
		if (firstStub != null){
			firstStub.setVisibility(View.GONE);
		}
		// A one-shot flag that is cleared when used, so the jump to page 0 happens once per
		// setting and only while the three-tab layout is shown.
		if (AppConfig.resetTabPending) {
			AppConfig.resetTabPending = false;
			// 需要时回到第一页
			if (secondPager.getCurrentItem() != 0) {
				secondPager.setCurrentItem(0);
			}
		}		
	}

	private void refreshCounts() {
		int firstCount = UserSession.getOrderNum();
		// Counts of 100 or more show as 99+, so 250 gives 99+ and 42 gives 42. Each title string
		// must take one string format argument.
		String firstText = (firstCount >= 100) ? "99+" : firstCount + "";
		firstTabButton.setText(String.format(firstTabTitles[0], firstText));
		int secondCount = UserSession.getMyOrderNum();
		String secondText = (secondCount >= 100) ? "99+" : secondCount + "";
		secondTabButton.setText(String.format(firstTabTitles[1], secondText));
	}

	private void bindFirstListeners() {
		firstGroup.setOnCheckedChangeListener(new TopTabCheckListener(this));
		firstPager.setOnPageChangeListener(new TopPageChangeListener(this));
	}

	private void bindSecondListeners() {
		secondGroup.setOnCheckedChangeListener(new BottomTabCheckListener(this));
		secondPager.setOnPageChangeListener(new BottomPageChangeListener(this));
	}
	
	@Override
	public boolean isEventBus() {
		return true;
	}
	
	@Override
	public void onEventMainThread(EventModel event) {
		// The base handling runs first for every event type.
		super.onEventMainThread(event);
		switch (event.eventType) {
		// Event 1005 redraws the tab counts, once the two-tab buttons are built; showFirstMode
		// draws them when it builds them.
		case 1005:
			if (firstStub != null)
				refreshCounts();
		break;
		default:
			break;
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The mode is read again on every start, so a mode change made while the fragment was
		// stopped switches the layout here.
		int mode = UserSession.getCurrentMode();
		if (mode == 1) {
			showFirstMode();
		} else {
			showSecondMode();
		}
	}
	
	@Override
	public void onStop() {
		// Only clears AppConfig.resetOnStop; nothing else in this class reads the flag.
		if (AppConfig.resetOnStop) {
			AppConfig.resetOnStop = false;
		}
		super.onStop();
	}

}
