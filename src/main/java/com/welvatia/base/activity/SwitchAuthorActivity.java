/*
 * Lets the user choose between the shop role and the rider role using two check views that act as
 * a radio pair, then confirm the choice. On confirm, UserSession.setAuthorized stores whether
 * rider was chosen. The screen then posts an EventModel on the greenrobot EventBus, with type 1002
 * for rider or 1003 for shop, and for shop it adds login data based on the passed
 * LoginAddCartModel type. Finally the screen closes. onBackPressed is empty, so confirming is the
 * only way to leave this screen through its own controls.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.CheckedTextView;

import com.welvatia.base.R;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.presenter.BlankPresenter;

/**
 * 用户身份切换页
 */
public class SwitchAuthorActivity extends BaseActivity<BlankPresenter>
		implements View.OnClickListener {

	private CheckedTextView shopCheck;
	private CheckedTextView riderCheck;
	/**
	 * Read from the "login_type_key" extra; it is null when the extra is absent, and then the shop
	 * event carries no login data.
	 */
	private LoginAddCartModel loginType;

	@Override
	public Object getContent() {
		return R.layout.activity_switch;
	}

	protected void initViews() {

		setTitleRes(R.string.switch_author);
		stubEnabled = false;

		loginType = getIntent().getParcelableExtra("login_type_key");
		shopCheck = findView(R.id.ctv_switch_shop);
		riderCheck = findView(R.id.ctv_switch_rider);
		// Set to true while the choice is pending; confirming overwrites it with the rider choice.
		UserSession.setAuthorized(true);
	}

	protected void initData() {
		shopCheck.setOnClickListener(this);
		riderCheck.setOnClickListener(this);

		findView(R.id.btn_switch_determine).setOnClickListener(this);
	}

	protected Class<BlankPresenter> getPresenterClass() {
		toolbarStyle = 2;
		return BlankPresenter.class;
	}

	/* 选择界面 不可回退 */
	public void onBackPressed() {
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_switch_determine:
			v.setEnabled(false);
			// If neither view is checked, confirming counts as the shop choice and stores false.
			UserSession.setAuthorized(riderCheck.isChecked());
			EventModel event = new EventModel();
			if (riderCheck.isChecked()) {
				event.setEventType(1002);
			} else {
				event.setEventType(1003);
				if (null != loginType) {
					// Type 2001 sends value1 as the event data, 2002 sends the whole model, and
					// 2003 sends value1 as the sign. Any other type adds nothing.
					switch (loginType.getType()) {
					case 2001:
						event.setEventData(loginType.getValue1());
						break;
					case 2002:
						event.setEventData(loginType);
						break;
					case 2003:
						event.setSign(loginType.getValue1());
						break;
					}
				}
			}
			de.greenrobot.event.EventBus.getDefault().post(event);
			finishWithAnim();
			break;
		case R.id.ctv_switch_shop:
			// Tapping the view that is already checked does nothing, so once either view is
			// chosen, exactly one stays checked.
			if (!shopCheck.isChecked()) {
				shopCheck.setChecked(true);
				riderCheck.setChecked(false);
			}
			break;
		case R.id.ctv_switch_rider:
			if (!riderCheck.isChecked()) {
				shopCheck.setChecked(false);
				riderCheck.setChecked(true);
			}
			break;
		}
	}
}
