/*
 * A registration screen that collects the phone number, code, password and recommendation code and
 * passes them to RegisterPresenter. The get-code button checks the phone with FormValidator, then
 * disables itself and starts the countdown before asking for the code. The register button hides
 * the keyboard and passes the four trimmed fields and the clicked view to the presenter. initData
 * passes the "login_type_key" parcelable to the presenter first.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.presenter.RegisterPresenter;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.KeyboardUtils;

/**
 * 注册: 手机号、验证码、密码和推荐码
 */
public class RegisteredActivity extends BaseActivity<RegisterPresenter> implements View.OnClickListener {

	private EditText phoneEdit, codeEdit, passwordEdit, recordCodeEdit;
	TextView getCodeButton;

	/**
	 * One timer for the screen: 60000 ms in total with a tick every 1000 ms, so 60 ticks.
	 */
	public CountDownTimer countDownTimer = new RegisteredCountDownTimer(this, 60000L, 1000L);

	@Override
	public Object getContent() {
		return R.layout.activity_registered;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_registered);
		stubEnabled = false;
		phoneEdit = findView(R.id.register_phone_edit);
		codeEdit = findView(R.id.register_code_edit);
		getCodeButton = findView(R.id.register_get_code);
		passwordEdit = findView(R.id.register_password_edit);
		recordCodeEdit = findView(R.id.register_record_code_edit);

		getCodeButton.setOnClickListener(this);
		findView(R.id.register_button).setOnClickListener(this);

		// 注册即表示同意《用户协议》, the title part opens the agreement page.
		String agreement = getString(R.string.format_title_agreement);
		String text = getString(R.string.register_agreement_tip, agreement);
		SpannableString span = new SpannableString(text);
		// The clickable span covers the first place the agreement title appears in the full tip.
		int start = text.indexOf(agreement);
		span.setSpan(new RegisteredAgreementSpan(this), start, start + agreement.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		TextView agreementText = findView(R.id.register_agreement);
		agreementText.setText(span);
		// Without LinkMovementMethod, the TextView would not pass touches to the span, so the
		// agreement could not be opened.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void initData() {
		LoginAddCartModel model = getIntent().getParcelableExtra("login_type_key");
		presenter.setLoginType(model);
	}

	@Override
	protected Class<RegisterPresenter> getPresenterClass() {
		return RegisterPresenter.class;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.register_get_code:
			String phone = phoneEdit.getText().toString().trim();
			// An invalid phone leaves the button enabled and starts neither the timer nor the
			// request.
			if (FormValidator.getInstance().checkPhone(this, phone)) {
				getCodeButton.setEnabled(false);
				countDownTimer.start();
				presenter.requestAuthCode(phone);
			}
			break;
		case R.id.register_button:
			KeyboardUtils.hideKeyboard(this);
			presenter.register(phoneEdit.getText().toString().trim(),
					codeEdit.getText().toString().trim(),
					passwordEdit.getText().toString().trim(),
					recordCodeEdit.getText().toString().trim(), v);
			break;
		default:
			break;
		}
	}
}
