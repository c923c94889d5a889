/*
 * Withdrawal screen. initData asks WithdrawPresenter for account info, and onObject fills the
 * bank, balance and account text, stores the allowed amount range and only then enables the
 * withdraw button. A tap on the button hides the keyboard and validates the typed amount before
 * presenter.withdraw is called. selectTab at position 0 shows a price dialog with the bank, amount
 * and account detail, whose confirm, WithDrawalCallback, clears the amount and reloads the info.
 */
package com.welvatia.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.model.response.WithDrawalRespModel;
import com.welvatia.base.presenter.WithdrawPresenter;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.ToastUtil;

/**
 * 提现
 */
public class WithDrawalActivity extends BaseActivity<WithdrawPresenter> implements View.OnClickListener {

	private TextView bankView, balanceView, withdrawButton, accountView;
	TextView amountInput;
	private String accountDetail;

	/**
	 * Both stay 0 until onObject sets them; the withdraw button stays disabled until then.
	 */
	private float minBalance, maxBalance;

	StateCallback dialogCallback = new WithDrawalCallback(this);

	/**
	 * 验证要提取的金额
	 * 
	 * @param amount
	 * @param view
	 */
	private void checkAndWithdraw(String amount, View view) {
		// Checks run in order: empty, unparsable, below minBalance, then above maxBalance. Both
		// bounds are inclusive, so with a range of 10 to 500, both 10 and 500 pass and 9.99 is
		// refused.
		if (TextUtils.isEmpty(amount)) {
			ToastUtil.showToast(this, R.string.withdraw_amount_empty);
			return;
		}
		try {
			float value = Float.parseFloat(amount);
			if (value < minBalance) {
				ToastUtil.showToast(this, R.string.withdraw_amount_below_min);
			} else if (value > maxBalance) {
				ToastUtil.showToast(this, R.string.withdraw_amount_above_max);
			} else {
				presenter.withdraw(value, view);
			}
		} catch (Exception e) {
			ToastUtil.showToast(this, R.string.withdraw_amount_invalid);
		}
	}

	@Override
	public void onObject(Object obj) {
		super.onObject(obj);
		if (obj instanceof WithDrawalRespModel) {
			WithDrawalRespModel model = (WithDrawalRespModel) obj;
			bankView.setText(model.getBank());
			balanceView.setText(getString(R.string.withdraw_balance,
					model.getBalance() + ""));
			accountDetail = model.getTextB();
			// The account line joins textA and textB with a comma; textB is also kept as
			// accountDetail for the price dialog.
			accountView.setText(model.getTextA() + "," + accountDetail);
			withdrawButton.setEnabled(true);
			// 最小提现值
			minBalance = model.getMinBalance();
			// 最大提现值
			maxBalance = model.getMaxBalance();
		}
	}

	@Override
	public void selectTab(int position) {
		super.selectTab(position);
		if(position==0) {
			DialogUtil.showPriceDialog(this,
					bankView.getText().toString().trim(), amountInput.getText()
							.toString().trim(), accountDetail, dialogCallback);
		}
	}

	@Override
	public Object getContent() {
		return R.layout.activity_with_drawal;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.withdraw_title);
		stubEnabled = false;
		bankView = findView(R.id.with_drawal_bank);
		balanceView = findView(R.id.with_drawal_balance);
		amountInput = findView(R.id.with_drawal_amount_input);
		withdrawButton = findView(R.id.btn_withdrawal);
		accountView = findView(R.id.with_drawal_account);

		withdrawButton.setEnabled(false);
		withdrawButton.setOnClickListener(this);

		amountInput.addTextChangedListener(new WithDrawalTextWatcher(this));
	}

	@Override
	protected void initData() {
		presenter.loadWithdrawInfo();
	}

	@Override
	protected Class<WithdrawPresenter> getPresenterClass() {
		return WithdrawPresenter.class;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_withdrawal:
			KeyboardUtils.hideKeyboard(this);
			checkAndWithdraw(amountInput.getText().toString().trim(), v);
			break;

		default:
			break;
		}
	}

}
