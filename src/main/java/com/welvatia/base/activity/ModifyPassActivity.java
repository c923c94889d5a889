/*
 * Change-password screen for the signed-in user. The stored user name serves as the phone number:
 * it is shown masked, and it is sent with the code and the new password. The code request does not
 * lock the button itself; the presenter answers with selectTab(1), which starts the 60-second
 * countdown. Success arrives as step 0 and shows an auto-dismiss dialog driven by
 * ModifyPassCallback.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.presenter.ForgetPasswordPresenter;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.KeyboardUtils;

/**
 * 修改登录密码: 验证码发到当前账号, 改好后重新登录
 */
public class ModifyPassActivity extends BaseActivity<ForgetPasswordPresenter> implements View.OnClickListener {

	private EditText codeEdit, passwordEdit;
	TextView sendCodeView;

	public CountDownTimer countDownTimer = new ModifyPassCountDownTimer(this, 60000L, 1000L);

	@Override
	public Object getContent() {
		return R.layout.activity_modify_pass;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_modify_pass);
		stubEnabled = false;
		TextView phoneText = findView(R.id.modify_phone);
		// Only the masked form of the user name is shown; the full value is read again from
		// UserSession at submit time.
		phoneText.setText(getString(R.string.modify_pass_phone,
				FormValidator.getInstance().maskPhone(UserSession.getUserName())));
		codeEdit = findView(R.id.modify_code_edit);
		sendCodeView = findView(R.id.modify_send_code);
		passwordEdit = findView(R.id.modify_password_edit);

		sendCodeView.setOnClickListener(this);
		findView(R.id.modify_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected Class<ForgetPasswordPresenter> getPresenterClass() {
		return ForgetPasswordPresenter.class;
	}

	/**
	 * Tab 1: the code was sent to the current account, so the countdown starts.
	 */
	@Override
	public void selectTab(int position) {
		super.selectTab(position);
		// Positions other than 1 get only the base handling.
		if (position == 1) {
			sendCodeView.setEnabled(false);
			countDownTimer.start();
		}
	}

	/**
	 * Step 0: the password is changed; the dialog logs out and opens the login screen.
	 */
	@Override
	public void showStep(int step) {
		super.showStep(step);
		if (step == 0) {
			DialogUtil.showAutoDismissDialog(this, new ModifyPassCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.modify_send_code:
			// No phone is read from the form, because the presenter addresses the current account.
			// The button stays enabled until selectTab(1) arrives.
			presenter.sendAuthCodeForCurrentUser();
			break;
		case R.id.modify_submit:
			KeyboardUtils.hideKeyboard(this);
			// The same reset call as the forgotten-password screen, with the session user name as
			// the phone.
			presenter.resetPassword(UserSession.getUserName(),
					codeEdit.getText().toString().trim(),
					passwordEdit.getText().toString().trim(), v);
			break;
		default:
			break;
		}
	}
}
