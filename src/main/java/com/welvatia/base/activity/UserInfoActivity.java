/*
 * Profile screen whose layout depends on UserSession's user type. Type 1 users get a list whose
 * header holds avatar, level and cash, filled from ProfilePresenter's adapter. Other users get
 * name, gender, birthday and intro fields plus a flow of role labels. The saved flag controls edit
 * mode: the edit item clears it and unlocks the fields, and getMenuResId swaps the edit and save
 * menus whenever invalidateOptionsMenu runs. Leaving with changed fields shows a dialog whose
 * confirm, UserInfoSaveCallback, restores the values that fillUserInfo recorded when the label
 * result arrived.
 */
package com.welvatia.base.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.BaseHandleModel;
import com.welvatia.base.model.UserLabelModel;
import com.welvatia.base.model.handle.HandleLabel;
import com.welvatia.base.presenter.ProfilePresenter;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.widget.xlist.XListView;
import com.welvatia.liulayout.FilterFlowLayout;
import com.image.loader.ImageLoader;

import java.util.Calendar;
import java.util.List;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseActivity<ProfilePresenter> implements
		View.OnClickListener, ToggleCallback {

	/**
	 * Package-private so UserInfoSaveCallback can reset them; they are found only in the
	 * non-type-1 layout.
	 */
	TextView nameView, genderView, birthdayView, introView;
	private FilterFlowLayout labelLayout;
	/**
	 * 标签布局参数
	 */
	private FilterFlowLayout.LayoutParams labelParams;
	/**
	 * 标签内部文本布局参数
	 */
	private ViewGroup.LayoutParams labelViewParams;
	/**
	 * 性别可选值
	 */
	String[] genderOptions;
	private ViewStub normalStub, listStub, headerStub;
	private XListView listView;
	private View headerView = null;
	/**
	 * True while not editing; false means the fields are open and the save menu shows. Type 1
	 * users start with false, others with true.
	 */
	boolean saved = true;
	/**
	 * 标签是否已加载
	 */
	private boolean hasLabels = false;
	private ImageView avatarView;
	private TextView levelView, pointsView;

	/**
	 * Trimmed field text recorded by fillUserInfo; confirmDiscardChanges compares against it and
	 * UserInfoSaveCallback writes it back.
	 */
	String originalName, originalGender, originalBirthday, originalIntro;

	StateCallback dialogCallback = new UserInfoSaveCallback(this);

	/**
	 * 显示性别选择框
	 * 
	 * @param textView
	 */
	private void showGenderDialog(TextView textView) {
		// No item is preselected (-1); a pick goes to UserInfoGenderListener, which sets the text
		// and icon on the given view.
		new AlertDialog.Builder(this)
				.setTitle(R.string.user_gender_title)
				.setSingleChoiceItems(genderOptions, -1,
						new UserInfoGenderListener(this, textView))
				.setNegativeButton(R.string.cancel, null).show();

	}

	/**
	 * 填充用户资料
	 * 
	 * @param list
	 */
	private void fillUserInfo(List<UserLabelModel> list) {
		// Falls back to the account user name when no nickname is set.
		if (TextUtils.isEmpty(UserSession.getNickname())) {
			nameView.setText(UserSession.getUserName());
		} else {
			nameView.setText(UserSession.getNickname());
		}
		originalName = nameView.getText().toString().trim();
		// 性别
		String gender = UserSession.getGender();
		// An empty gender leaves the view untouched; any value other than M, in any letter case,
		// is shown as female.
		if (!TextUtils.isEmpty(gender)) {
			if (gender.equalsIgnoreCase("M")) {
				genderView.setText(R.string.gender_male);
				genderView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.male_icon, 0, 0, 0);
			} else {
				genderView.setText(R.string.gender_female);
				genderView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.female_icon, 0, 0, 0);
			}
		}
		originalGender = genderView.getText().toString().trim();
		// 生日
		birthdayView.setText(UserSession.getBirthday());
		// 自我介绍
		introView.setText(UserSession.getIntro());
		// Taken after the session values are written, so later edits show up as differences.
		originalBirthday = birthdayView.getText().toString().trim();
		originalIntro = introView.getText().toString().trim();

		// 角色标签
		labelLayout.removeAllViews();
		String labelName, amount;
		UserLabelModel userLabel;
		// Each label shows its name followed by its count: 150 becomes " 99+", 7 becomes " 7", and
		// 0 or less adds nothing.
		int count = list.size(), number;
		for (int i = 0; i < count; i++) {
			userLabel = list.get(i);
			// 该标签的计数
			number = userLabel.getNumber();
			if (number > 99) {
				amount = " 99+";
			} else if (number > 0) {
				amount = " " + number;
			} else {
				amount = "";
			}
			labelName = StringUtils.formatText(userLabel.getName());
			labelName += amount;
			labelLayout.addView(createLabelView(labelName), labelParams);
		}

	}

	/**
	 * 控制选择日期
	 * 
	 * @param textView
	 */
	private void showDatePicker(TextView textView) {
		// The picker opens on today's date, not on the stored birthday.
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(this,
				new UserInfoDateListener(this, textView),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		dialog.show();
	}

	/**
	 * 创建标签控件
	 * 
	 * @param text
	 * @return
	 */
	private View createLabelView(String text) {
		TextView label = new TextView(this);
		label.setText(text);
		label.setTextColor(Color.BLACK);
		label.setLayoutParams(labelViewParams);
		// Padding values are in pixels.
		label.setPadding(15, 7, 15, 7);
		// mutate gives this label its own drawable state, so the 1-pixel gray stroke does not
		// change other users of common_bg_round.
		GradientDrawable normalDrawable = (GradientDrawable) getResources()
				.getDrawable(R.drawable.common_bg_round).mutate();
		normalDrawable.setStroke(1, Color.GRAY);
		label.setBackgroundDrawable(normalDrawable);
		return label;
	}

	/**
	 * 控制所有文本框是否可编辑
	 * 
	 * @param flag
	 */
	final void setFieldsEnabled(boolean flag) {
		nameView.setEnabled(flag);
		genderView.setEnabled(flag);
		birthdayView.setEnabled(flag);
		introView.setEnabled(flag);
	}

	private void bindHeaderInfo() {
		// Without an avatar URL the default image is set directly; otherwise ImageLoader loads the
		// URL with the same image as placeholder.
		if (TextUtils.isEmpty(UserSession.getAvatar())) {
			avatarView.setImageResource(R.drawable.shop_img_default_large);
		} else {
			ImageLoader.with(this).load(UserSession.getAvatar())
					.placeholder(R.drawable.shop_img_default_large).crossFade().into(avatarView);
		}
		levelView.setText(String.valueOf(UserSession.getLevel()));
		// A star flag of "1" puts the if_check icon to the right of the level.
		if ("1".equals(UserSession.getStarFlag())) {
			levelView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.if_check, 0);
		}
		pointsView.setText(getString(R.string.user_cash_format, UserSession.getCash()));
	}

	@SuppressLint("InflateParams")
	private View getHeaderView() {
		// The header is inflated once and cached. For type 1 users the stub inside it is inflated
		// and the avatar, level and cash views are looked up within it.
		if (headerView == null) {
			headerView = getLayoutInflater().inflate(
					R.layout.user_info_header, null);
			if (UserSession.getUserType() == 1) {
				headerStub = findViewIn(headerView,
						R.id.stub_user_header);
				headerStub.inflate();

				avatarView = findViewIn(headerView,
						R.id.user_detail_avatar);
				levelView = findViewIn(headerView, R.id.user_detail_level);
				pointsView = findViewIn(headerView, R.id.user_detail_cash);
			}
		}
		return headerView;
	}

	@Override
	public void onIndex(int index) {
		
	}

	private void confirmDiscardChanges() {
		// If all four trimmed fields match the recorded values, edit mode just ends; any
		// difference opens the discard dialog.
		if (originalName.equals(nameView.getText().toString().trim())
				&& originalGender.equals(genderView.getText().toString().trim())
				&& originalBirthday.equals(birthdayView.getText().toString()
						.trim())
				&& originalIntro.equals(introView.getText().toString().trim())) {
			saved = true;
			invalidateOptionsMenu();
			setFieldsEnabled(false);
		} else {
			DialogUtil.showMessageDialog(this, getString(R.string.user_info_discard),
					dialogCallback);
		}
	}

	@Override
	public void onHandle(BaseHandleModel model) {
		super.onHandle(model);
		// Label result type 3003 is handled only for non-type-1 users, whose layout has the
		// fields; it sets hasLabels, which unlocks the edit item.
		if (model.getType() == 3003 && UserSession.getUserType() != 1) {
			hasLabels = true;
			fillUserInfo(((HandleLabel) model).getLabelList());
		}
	}

	@Override
	public void onToggle(boolean isIdle) {
		// Load-more is allowed only while the presenter reports it is idle.
		listView.setLoadMoreEnabled(isIdle);
	}

	@Override
	public void selectTab(int position) {
		super.selectTab(position);
		// Tab 0 locks the fields and reloads the profile; tab 1 refreshes the header from the
		// session. Any tab change while editing sets saved back to true without the discard
		// dialog.
		if(position==0) {
			setFieldsEnabled(false);
			presenter.loadProfile();
		} else if(position==1) {
			bindHeaderInfo();
		}
		if (!saved) {
			saved = true;
			invalidateOptionsMenu();
		}
	}

	@Override
	public Object getContent() {
		return R.layout.activity_user_info;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.user_info_title);
		// Each label gets a 5-pixel margin on every side within the flow layout.
		labelParams = new FilterFlowLayout.LayoutParams(
				FilterFlowLayout.LayoutParams.WRAP_CONTENT,
				FilterFlowLayout.LayoutParams.WRAP_CONTENT);
		labelParams.leftMargin = 5;
		labelParams.rightMargin = 5;
		labelParams.topMargin = 5;
		labelParams.bottomMargin = 5;

		labelViewParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		genderOptions = getResources().getStringArray(R.array.gender_options);
		// Type 1 users get the list with the cached header and the presenter's adapter; load-more
		// starts off and is later switched by onToggle.
		if (UserSession.getUserType() == 1) {
			listStub = findView(R.id.stub_list);
			listStub.inflate();

			listView = findView(R.id.list_common);
			listView.setLoadMoreEnabled(false);
			listView.setRefreshEnabled(false);
			listView.init();
			listView.setHeaderDividersEnabled(false);
			listView.setFooterDividersEnabled(false);
			listView.addHeaderView(getHeaderView());
			listView.setAdapter(presenter.initAdapter(this));
			listView.setLoadMoreListener(presenter.getListController());
			saved = false;
		} else {
			normalStub = findView(R.id.stub_normal);
			normalStub.inflate();

			nameView = findView(R.id.user_center_name);
			genderView = findView(R.id.user_center_gender);
			birthdayView = findView(R.id.user_center_birthday);
			introView = findView(R.id.user_center_intro);
			labelLayout = findView(R.id.user_center_labels);

			// Name is capped at 12 characters and intro at 200, and both use AppHelper's emoji
			// filter.
			nameView.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(12),
					AppHelper.createEmojiInputFilter() });
			introView.setFilters(new InputFilter[] {
					new InputFilter.LengthFilter(200),
					AppHelper.createEmojiInputFilter() });

			// Fields start read-only; gender and birthday get click handlers that open their
			// pickers.
			setFieldsEnabled(false);

			genderView.setOnClickListener(this);
			birthdayView.setOnClickListener(this);
			saved = true;
		}
	}

	@Override
	protected void initData() {
		presenter.loadProfile();
	}

	@Override
	protected Class<ProfilePresenter> getPresenterClass() {
		return ProfilePresenter.class;
	}

	@Override
	public void onComplete() {
		// listView is set only for type 1 users, so this relies on the list layout.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onBackPressed() {
		// Type 1 users, and anyone not editing, leave at once; otherwise the fields are checked
		// for changes first.
		if (UserSession.getUserType() == 1 || saved) {
			super.onBackPressed();
		} else {
			confirmDiscardChanges();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.user_center_gender:
			view.setEnabled(false);
			showGenderDialog(genderView);
			view.setEnabled(true);
			break;

		case R.id.user_center_birthday:
			view.setEnabled(false);
			showDatePicker(birthdayView);
			view.setEnabled(true);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Edit works only when not already editing and after labels have loaded; the item is
		// consumed either way.
		if (item.getItemId() == R.id.action_edit && saved) {
			if (hasLabels) {
				saved = false;
				invalidateOptionsMenu();
				if (UserSession.getUserType() != 1) {
					setFieldsEnabled(true);
				}
			}
			return true;
		} else if (item.getItemId() == android.R.id.home) {
			// Home with edit mode open is consumed and sent through the discard check; otherwise
			// it falls through to the base class.
			if (UserSession.getUserType() != 1 && !saved) {
				confirmDiscardChanges();
				return true;
			}
		} else if (item.getItemId() == R.id.action_save) {
			item.setEnabled(false);

			String gender;
			// Gender is sent as M when the text equals the first gender option and as F otherwise,
			// including when no gender was ever chosen.
			if (genderView.getText().toString().trim()
					.equals(genderOptions[0])) {
				gender = "M";
			} else {
				gender = "F";
			}
			presenter.saveProfile(nameView.getText().toString().trim(), gender,
					birthdayView.getText().toString().trim(), introView
							.getText().toString().trim());
			item.setEnabled(true);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getMenuResId() {
		// Type 1 users keep the base menu; others see edit while saved and save while editing.
		if (UserSession.getUserType() == 1) {
			return super.getMenuResId();
		}
		return saved ? R.menu.menu_user_info_edit : R.menu.menu_user_info_save;
	}

	@Override
	public void onReload() {
		super.onReload();
		if (UserSession.getUserType() == 1) {
			presenter.loadProfile();
		} else {
			// Non-type-1 users reload only when they are not in edit mode.
			if (saved) {
				presenter.loadProfile();
			}
		}
	}
}
