/*
 * Runs the profile screen: it loads member/profile, saves edits to member/setProfile and serves as
 * the list's LoadMoreListener. onRefresh clears firstLoad so only one load is pending;
 * ProfileLoadCallback sets it again once the adapter is ready. User type 1 shows the labels in
 * this list, and other types get them as a HandleLabel. initAdapter must run before labels are
 * shown, because showLabels notifies the adapter.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.R;
import com.welvatia.base.adapter.UserInfoAdapter;
import com.welvatia.base.beans.SetProfileBean;
import com.welvatia.base.beans.basic.BaseRequestBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.IndexedItemCallback;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.UserInfoModel;
import com.welvatia.base.model.UserLabelModel;
import com.welvatia.base.model.handle.HandleLabel;
import com.welvatia.base.model.response.UserInfoRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.widget.xlist.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenter extends BasePresenter implements LoadMoreListener {

	private ArrayList<UserInfoModel> items;

	private UserInfoAdapter adapter;

	boolean firstLoad = true;
	boolean adapterReady = false;
	ToggleCallback refreshListener;

	@Override
	public void init() {
		// Runs from the base constructor, before field initializers such as firstLoad and the
		// callback fields are assigned.
		items = new ArrayList<UserInfoModel>();
	}

	/**
	 * Rebuilds the list as exactly two rows: a type 0 title row with the labels heading, then a
	 * type 2 clone of it that carries the label list.
	 */
	private void showLabels(List<UserLabelModel> list) {
		items.clear();
		UserInfoModel titleBean = new UserInfoModel();
		titleBean.setType(0);
		titleBean.setKey(context.getString(R.string.st_labels));
		items.add(titleBean);

		UserInfoModel clone = titleBean.clone();
		clone.setType(2);
		clone.setLabelList(list);
		items.add(clone);
		adapter.notifyDataSetChanged();
	}

	final void applyLabels(List<UserLabelModel> list) {
		// Type 1 switches to tab 1 and lists the labels here; every other type sends a HandleLabel
		// of type 3003 to the screen instead.
		if (UserSession.getUserType() == 1) {
			callback.selectTab(1);
			showLabels(list);
		} else {
			HandleLabel labels = new HandleLabel();
			labels.setType(3003);
			labels.setLabelList(list);
			callback.onHandle(labels);
		}

	}

	public LoadMoreListener getListController() {
		return this;
	}

	IndexedItemCallback<UserInfoModel> viewTypeCallback = new UserInfoItemCallback(
			this);

	/**
	 * Each call replaces the refresh listener and marks the adapter ready, but the adapter is
	 * built only once over the shared items list.
	 */
	public UserInfoAdapter initAdapter(ToggleCallback callback) {
		refreshListener = callback;
		adapterReady = true;
		if (adapter == null) {
			adapter = new UserInfoAdapter(context, items, viewTypeCallback);
		}
		return adapter;
	}

	public void loadProfile() {
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "member/profile");
		request.setBsrqBean(new BaseRequestBean());
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, loadCallback, UserInfoRespModel.class);
	}

	RequestCallback loadCallback = new ProfileLoadCallback(this);

	public void saveProfile(String aNickName, String aSex, String aBirthday,
			String aSign) {
		SetProfileBean profileBean = new SetProfileBean();
		profileBean.setNickName(aNickName);
		profileBean.setSex(aSex);
		profileBean.setBirthday(aBirthday);
		profileBean.setSign(aSign);
		RequestBean request = new RequestBean(context);
		request.setDynamicUrl(context, "member/setProfile");
		request.setBsrqBean(profileBean);
		// Each save creates a new ProfileSaveCallback, which shows a toast and returns to tab 0.
		RequestManager.getInstance().sendRequest((Activity) context, request,
				true, false, new ProfileSaveCallback(this),
				UserInfoRespModel.class);
	}

	@Override
	public void onRefresh() {
		// A refresh while a load is pending is dropped, because firstLoad stays false until
		// ProfileLoadCallback resets it.
		if (firstLoad) {
			firstLoad = false;
			loadProfile();
		}
	}

	/**
	 * Load-more requests are ignored.
	 */
	@Override
	public void onLoadMore() {

	}

}
