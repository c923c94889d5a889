/*
 * Password-reset screen. The user requests an SMS code for a phone number, then submits the phone,
 * the code and a new password to ForgetPasswordPresenter. After a code request, a
 * ForgetPassCountDownTimer runs while the send button stays disabled. The presenter reports
 * success as step 0, which shows a toast and closes the screen.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.presenter.ForgetPasswordPresenter;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.ToastUtil;

/**
 * 找回密码: 手机号收验证码后设置新密码
 */
public class ForgetPassActivity extends BaseActivity<ForgetPasswordPresenter> implements View.OnClickListener {

	private EditText phoneEdit, codeEdit, passwordEdit;
	TextView sendCodeText;

	/**
	 * 60000 ms in steps of 1000 ms gives 60 ticks. The timer receives this activity and can reach
	 * sendCodeText, which is package-visible.
	 */
	public CountDownTimer countDownTimer = new ForgetPassCountDownTimer(this, 60000L, 1000L);

	@Override
	public Object getContent() {
		return R.layout.activity_forget_pass;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_forget_pass);
		stubEnabled = false;
		phoneEdit = findView(R.id.forget_phone_edit);
		codeEdit = findView(R.id.forget_code_edit);
		sendCodeText = findView(R.id.forget_send_code);
		passwordEdit = findView(R.id.forget_password_edit);

		sendCodeText.setOnClickListener(this);
		findView(R.id.forget_submit).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected Class<ForgetPasswordPresenter> getPresenterClass() {
		return ForgetPasswordPresenter.class;
	}

	/**
	 * Step 0: the new password is set, back to the login screen.
	 */
	@Override
	public void showStep(int step) {
		super.showStep(step);
		if (step == 0) {
			ToastUtil.showToast(this, R.string.forget_pass_success);
			finishWithAnim();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.forget_send_code:
			String phone = phoneEdit.getText().toString().trim();
			// Only a phone that passes the validator locks the button and starts the timer. Both
			// happen before the request goes out, so a second tap cannot send again while the
			// first is pending.
			if (FormValidator.getInstance().checkPhone(this, phone)) {
				sendCodeText.setEnabled(false);
				countDownTimer.start();
				presenter.sendAuthCode(phone);
			}
			break;
		case R.id.forget_submit:
			KeyboardUtils.hideKeyboard(this);
			// All three fields are trimmed, and the clicked button is passed along with them.
			presenter.resetPassword(phoneEdit.getText().toString().trim(),
					codeEdit.getText().toString().trim(),
					passwordEdit.getText().toString().trim(), v);
			break;
		default:
			break;
		}
	}
}
