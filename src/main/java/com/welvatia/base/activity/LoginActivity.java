/*
 * Login screen with two modes, password (type 1) and SMS code (type 2), switched by a tap that
 * flips loginType and redraws the fields. The login button sends the phone plus either the
 * password or the code, depending on the mode, to LoginPresenter. A LoginAddCartModel passed under
 * "login_type_key" is stored in the presenter as the action to resume after login. It is read
 * again when the activity is reused with a new intent, and it is handed on to registration. The
 * code button runs a 60-second countdown while it is disabled.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.presenter.LoginPresenter;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.KeyboardUtils;

/**
 * 登录: 账号密码登录(type 1)或短信验证码登录(type 2)
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {

	private EditText phoneEdit, passwordEdit, codeEdit;
	private View codeLayout;
	private TextView switchTypeText;
	TextView getCodeText;

	/**
	 * 1 = password, 2 = SMS code, as LoginPresenter.login expects.
	 */
	private int loginType = 1;

	public CountDownTimer countDownTimer = new LoginCountDownTimer(this, 60000L, 1000L);

	@Override
	public Object getContent() {
		return R.layout.activity_login;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_login);
		stubEnabled = false;
		phoneEdit = findView(R.id.login_phone_edit);
		passwordEdit = findView(R.id.login_password_edit);
		codeLayout = findView(R.id.login_code_layout);
		codeEdit = findView(R.id.login_code_edit);
		getCodeText = findView(R.id.login_get_code);
		switchTypeText = findView(R.id.login_switch_type);

		getCodeText.setOnClickListener(this);
		switchTypeText.setOnClickListener(this);
		findView(R.id.login_button).setOnClickListener(this);
		findView(R.id.login_register).setOnClickListener(this);
		findView(R.id.login_forget).setOnClickListener(this);

		// 登录即表示同意《用户协议》, the title part opens the agreement page.
		String agreement = getString(R.string.format_title_agreement);
		String text = getString(R.string.login_agreement_tip, agreement);
		// The clickable span covers only the agreement title inside the full tip. indexOf finds
		// where the formatted string placed that title, so the span follows any change to the
		// tip's wording.
		SpannableString span = new SpannableString(text);
		int start = text.indexOf(agreement);
		span.setSpan(new AgreementClickableSpan(this), start, start + agreement.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView agreementText = findView(R.id.login_agreement);
		agreementText.setText(span);
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		// Draws the fields for the starting type 1: the password field is shown and the code row
		// is hidden.
		showLoginType();
	}

	@Override
	protected void initData() {
		// A missing extra gives null, and the presenter then has no action to resume.
		LoginAddCartModel model = getIntent().getParcelableExtra("login_type_key");
		presenter.setAddCartModel(model);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reused through CLEAR_TOP | SINGLE_TOP: the pending action of the new start wins.
		setIntent(intent);
		// setIntent must come first; without it, initData would read the extra of the earlier
		// start.
		initData();
	}

	@Override
	protected Class<LoginPresenter> getPresenterClass() {
		return LoginPresenter.class;
	}

	private void showLoginType() {
		passwordEdit.setVisibility(loginType == 1 ? View.VISIBLE : View.GONE);
		codeLayout.setVisibility(loginType == 2 ? View.VISIBLE : View.GONE);
		switchTypeText.setText(loginType == 1 ? R.string.login_by_sms : R.string.login_by_password);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_get_code:
			String phone = phoneEdit.getText().toString().trim();
			if (FormValidator.getInstance().checkPhone(this, phone)) {
				getCodeText.setEnabled(false);
				countDownTimer.start();
				presenter.requestAuthCode(phone);
			}
			break;
		case R.id.login_switch_type:
			// Flips 1 to 2 and 2 to 1; no other value is ever set.
			loginType = loginType == 1 ? 2 : 1;
			showLoginType();
			break;
		case R.id.login_button:
			KeyboardUtils.hideKeyboard(this);
			// In code mode the code field is sent in the password slot, and loginType tells the
			// presenter which of the two it is.
			String password = (loginType == 1 ? passwordEdit : codeEdit).getText().toString().trim();
			presenter.login(loginType, phoneEdit.getText().toString().trim(), password, v);
			break;
		case R.id.login_register:
			// Registering replaces the login screen and carries the pending action along.
			Intent register = new Intent(this, RegisteredActivity.class);
			register.putExtra("login_type_key", presenter.getAddCartModel());
			startActivityAnim(register, true);
			break;
		case R.id.login_forget:
			startActivityAnim(new Intent(this, ForgetPassActivity.class), false);
			break;
		default:
			break;
		}
	}
}
