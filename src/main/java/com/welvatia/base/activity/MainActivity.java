/*
 * Main screen holding a tab fragment and two drawer fragments; its TabHost is found only after
 * creation. It receives event-bus events, handle models and activity results, and routes them: tab
 * switches go to the TabHost, add-to-cart requests go to CartPresenter, and int values and results
 * go to the fragment of the current tab. Events 1001 to 1003 carry either a tab index or a
 * LoginAddCartModel, so one pending action survives the trip through login. The presenter also
 * checks for an update when data is first loaded.
 */
package com.welvatia.base.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TabHost;

import com.welvatia.base.R;
import com.welvatia.base.fragment.BaseFragment;
import com.welvatia.base.fragment.DrawnLeftFragment;
import com.welvatia.base.fragment.DrawnRightFragment;
import com.welvatia.base.fragment.MainTabFragment;
import com.welvatia.base.model.BaseHandleModel;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.handle.HandleAddCart;
import com.welvatia.base.model.handle.HandleSwitchTab;
import com.welvatia.base.presenter.CartPresenter;

/**
 * 主界面：底部四个标签页（MainTabFragment）与左右抽屉。
 */
public class MainActivity extends BaseActivity<CartPresenter> {
	DrawerLayout drawerLayout;
	TabHost tabHost;
	int currentTab = 0;

	@Override
	public Object getContent() {
		return R.layout.activity_main;
	}

	@Override
	protected Class<CartPresenter> getPresenterClass() {
		toolbarStyle = 0;
		return CartPresenter.class;
	}

	@Override
	protected void initViews() {
		drawerLayout = findView(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new MainDrawerListener(this));
		// Each fragment goes into its own container, in a separate committed transaction.
		getSupportFragmentManager().beginTransaction().add(R.id.main_content, new MainTabFragment()).commit();
		getSupportFragmentManager().beginTransaction().add(R.id.left_drawer, new DrawnLeftFragment()).commit();
		getSupportFragmentManager().beginTransaction().add(R.id.right_drawer, new DrawnRightFragment()).commit();
	}

	/** 标签页的视图在 onCreate 之后才建好 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		tabHost = findView(android.R.id.tabhost);
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	@Override
	protected void initData() {
		presenter.checkUpdate();
	}

	@Override
	public boolean isEventBus() {
		return true;
	}

	/** 标签的标题即其 tag；切换通知到来时它已是当前标签 */
	int indexOfTitle(String title) {
		// Returns the current index only when title equals the current tag. Any other title gives
		// -1, even if a tab with that tag exists.
		return title.equals(tabHost.getCurrentTabTag()) ? tabHost.getCurrentTab() : -1;
	}

	private BaseFragment<?> currentFragment() {
		Fragment main = getSupportFragmentManager().findFragmentById(R.id.main_content);
		// Looks up the tab fragment by the current tab tag in the main fragment's child manager;
		// gives null when the main fragment or that child is missing.
		Fragment tab = main == null ? null : main.getChildFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
		// Anything that is not a BaseFragment counts as none, so callers skip it.
		return tab instanceof BaseFragment ? (BaseFragment<?>) tab : null;
	}

	@Override
	public void setDrawerEnabled(boolean enabled) {
		// Both drawers are locked closed or unlocked together; a locked drawer cannot be swiped
		// open.
		drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
		drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
	}

	/** 3004 等结果交给当前标签页 */
	@Override
	public void selectTab(int index) {
		BaseFragment<?> fragment = currentFragment();
		if (fragment != null) {
			fragment.onIntValue(index);
		}
	}

	@Override
	public void onHandle(BaseHandleModel handleModel) {
		if (handleModel instanceof HandleAddCart) {
			HandleAddCart addCart = (HandleAddCart) handleModel;
			// The goods id and the count go straight to the presenter; no login check happens
			// here.
			presenter.addToCart(addCart.getGoodsId(), addCart.getNumber());
		} else if (handleModel instanceof HandleSwitchTab) {
			tabHost.setCurrentTab(((HandleSwitchTab) handleModel).getPos());
		}
	}

	/** 1000 退出登录回到首页；1001-1003 登录后按登录来源继续（2001 切到标签，2002 加入购物车） */
	@Override
	public void onEventMainThread(EventModel event) {
		switch (event.getEventType()) {
		case 1000:
			tabHost.setCurrentTab(0);
			break;
		case 1001:
		case 1002:
		case 1003:
			// Event data of any other type is ignored, and so are event types not listed here.
			if (event.getEventData() instanceof Integer) {
				tabHost.setCurrentTab((Integer) event.getEventData());
			} else if (event.getEventData() instanceof LoginAddCartModel) {
				LoginAddCartModel model = (LoginAddCartModel) event.getEventData();
				// value1 and value2 go into the same two argument slots that HandleAddCart fills
				// with the goods id and the number.
				presenter.addToCart(model.getValue1(), model.getValue2());
			}
			break;
		}
	}

	/** 头像拍照、相册等结果由当前标签页处理 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded after the base handling; the result is dropped when no BaseFragment tab is
		// current.
		BaseFragment<?> fragment = currentFragment();
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
