/*
 * Builds the settings screen: a list of four rows (change password, clear cache, push notice,
 * about) and a logout button shown only when a user is logged in. initViews creates the backing
 * list and its adapter, and initData fills the rows, wires the listeners and posts cacheTask
 * through the AppContext singleton. Calling selectTab with -1 sets clearRequested and posts the
 * same task again. Row taps either open the activity stored in the row or, for the clear-cache
 * row, show a confirmation dialog that reports back to this activity. The cache size is the sum of
 * a folder under external storage and Glide's photo cache directory.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.adapter.SettingAdapter;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.SettingModel;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<BlankPresenter> implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button logoutButton;
	private ListView settingList;
	List<SettingModel> settingItems;
	SettingAdapter adapter;
	/**
	 * Starts false and is reset to false in initData before the first post of cacheTask. It is set
	 * to true only by selectTab(-1). It is package-private, unlike the view fields, so other
	 * classes in the package can read it.
	 */
	boolean clearRequested = false;
	/**
	 * The callback is built with this activity, so handled messages can reach the activity's
	 * fields.
	 */
	Handler handler = new Handler(new SettingHandlerCallback(this));

	public Object getContent() {
		return R.layout.activity_setting;
	}

	protected void initViews() {
		setTitleRes(R.string.me_setting);
		stubEnabled = false;
		settingItems = new ArrayList<SettingModel>();
		adapter = new SettingAdapter(this, R.layout.item_setting, settingItems);

		settingList = findView(R.id.setting_lv);
		logoutButton = findViewById(R.id.logout_btn);

		// Visibility is decided once, when the views are built; logging in or out while this
		// screen stays open does not change it here.
		logoutButton.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

		settingList.setAdapter(adapter);
	}

	/**
	 * 改变密码 --点击清除缓存--大小xxk -----推送消息开关按钮 ---关于我们
	 */
	private void initSettingItems() {
		// Clearing first keeps repeated calls from adding a second set of rows.
		settingItems.clear();
		SettingModel change = new SettingModel();// 修改登录密码
		change.setLeftDrawId(R.drawable.ic_setting_lock);
		change.setFunc(getString(R.string.setting_modify));
		change.setClzz(ModifyPassActivity.class);
		change.setFlag(false);
		settingItems.add(change);
		// Rows two to four start as clones of the first row and fall back to a new model when
		// clone returns null. Each field the rows use is then set explicitly, so no value copied
		// from the password row survives by accident.
		SettingModel cacheSize = change.clone();// 清除缓存
		if (null == cacheSize)
			cacheSize = new SettingModel();
		cacheSize.setLeftDrawId(R.drawable.ic_setting_cache);
		cacheSize.setFunc(getString(R.string.setting_clear));
		// A null class means onItemClick does not navigate; that method finds this row by its text
		// instead.
		cacheSize.setClzz(null);
		cacheSize.setFlag(false);
		// The size text starts out formatted with "0" rather than a measured size.
		cacheSize.setSize(getString(R.string.setting_clear_cache, "0"));
		settingItems.add(cacheSize);

		SettingModel pushnotification = change.clone();
		if (null == pushnotification)
			pushnotification = new SettingModel();
		pushnotification.setLeftDrawId(R.drawable.ic_setting_push_message);
		pushnotification.setFunc(getString(R.string.setting_notice));
		pushnotification.setClzz(null);
		// This push notice row is the only one whose flag is true.
		pushnotification.setFlag(true);
		settingItems.add(pushnotification);

		SettingModel about = change.clone();
		if (null == about)
			about = new SettingModel();
		about.setLeftDrawId(R.drawable.ic_setting_about);
		about.setFunc(getString(R.string.setting_about));
		about.setClzz(AboutUsActivity.class);
		about.setFlag(false);
		settingItems.add(about);
		adapter.notifyDataSetChanged();
	}

	// 计算缓存大小
	final String getCacheSize() {
		// Adds the size of the lcx_qcsh folder under the external storage path to the size of
		// Glide's photo cache directory, then formats the total with FileUtils.
		File commonDir = Glide.getPhotoCacheDir(getApplicationContext());
		long coreCache = FileUtils.getFolderSizeByPath(FileUtils.getExternalStoragePath()
				+ "/lcx_qcsh");
		long commonCache = FileUtils.getFolderSize(commonDir);
		return FileUtils.formatFileSize(coreCache + commonCache);
	}

	/**
	 * The same Runnable instance is posted from both initData and selectTab.
	 */
	Runnable cacheTask = new SettingClearCacheTask(this);

	protected void initData() {
		logoutButton.setOnClickListener(this);
		settingList.setOnItemClickListener(this);
		initSettingItems();
		clearRequested = false;
		AppContext.getInstance().post(cacheTask);
	}

	protected Class<BlankPresenter> getPresenterClass() {
		return BlankPresenter.class;
	}

	public void selectTab(int tagId) {
		super.selectTab(tagId);
		// A tag id of -1 is a clear request: it sets the flag first and then re-posts the cache
		// task, so the task can see that the flag is true.
		if (-1 == tagId) {
			clearRequested = true;
			AppContext.getInstance().post(cacheTask);
		}
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.logout_btn:
			// The button is re-enabled as soon as showMessageDialog returns, so it stays disabled
			// only for the duration of that call.
			v.setEnabled(false);
			DialogUtil.showMessageDialog(SettingActivity.this,
					getString(R.string.alert_logout_msg), new SettingLogoutCallback(SettingActivity.this));
			v.setEnabled(true);
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row that carries a class opens that activity. Otherwise rows are matched by their
		// display text, so the push row (no class, different text) does nothing here. For the
		// clear-cache row, this activity is passed to the dialog as its listener.
		if (null != settingItems.get(position).getClzz()) {
			startActivityAnim(new Intent(this, settingItems.get(position).getClzz()), false);
		} else if (getString(R.string.setting_clear).equals(settingItems.get(position)
				.getFunc())) {
			DialogUtil.showAlertDialog(this,
					getString(R.string.alert_clear_cache), this);
		}
	}
}
