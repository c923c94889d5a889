/*
 * Collects a mobile number, a name and an auth code, and sends them to the server to add a
 * distributor. The get-code button checks the number, starts a 180-second countdown, disables
 * itself and posts a code request. The add button checks the number and code before posting
 * member/addDelivery. Both requests go through RequestManager with a callback object built around
 * this activity, and the countdown is cancelled when the screen is destroyed.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.beans.AddDistributorBean;
import com.welvatia.base.beans.AuthCodeBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.response.MyDistributorRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.presenter.BlankPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.ToastUtil;

public class AddDistributorActivity extends BaseActivity<BlankPresenter> implements View.OnClickListener{

    private TextView mobileView;
    private EditText nameEdit;
    TextView getCodeButton;

    /**
     * Counts down 180000 ms in 1000 ms ticks, which gives 180 ticks over three minutes; it starts
     * on a valid get-code tap and is cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer = new AddDistributorCountDownTimer(this, 180000L, 1000L);
    private TextView authCodeView;

    @Override
    public Object getContent() {
        return R.layout.activity_add_deliveryman;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_add_distributor);
        stubEnabled = false;
        mobileView = findView(R.id.activity_add_deliveryman_mobile_edit);
        nameEdit  = findView(R.id.activity_add_deliveryman_name_edit);
        getCodeButton = findView(R.id.activity_add_deliveryman_get_auth_code);
        authCodeView = findView((R.id.activity_add_deliveryman_code_edit));
        getCodeButton.setOnClickListener(this);
        findView(R.id.activity_add_deliveryman_add).setOnClickListener(this);
        // The name rejects emoji. The mobile field takes only digits, up to 11 characters, and the
        // code field only digits, up to 6, so longer values never reach validation or a request.
        nameEdit.setFilters(new InputFilter[]{AppHelper.createEmojiInputFilter()});
        mobileView.setFilters(new InputFilter[]{AppHelper.createDigitInputFilter(),new InputFilter.LengthFilter(11)});
        authCodeView.setFilters(new InputFilter[]{AppHelper.createDigitInputFilter(),new InputFilter.LengthFilter(6)});
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class<BlankPresenter> getPresenterClass() {
        return BlankPresenter.class;
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise tick into the closed screen for up to 180 s.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void requestAuthCode(){
        AuthCodeBean authCodeBean = new AuthCodeBean();
        // The type and source values are fixed for every call; only the trimmed mobile text
        // changes from one request to the next.
        authCodeBean.setType(1);
        authCodeBean.setSources(4);
        authCodeBean.setUserName(mobileView.getText().toString().trim());
        RequestBean requestBean = new RequestBean(this);
        requestBean.setDynamicUrl(this,"setting/getAuthCode");
        requestBean.setBsrqBean(authCodeBean);
        // No response model class is given for this request, unlike the add request below.
        RequestManager.getInstance().sendRequest(this, requestBean, true, false, new AddDistributorEmptyCallback(this), null);
    }



    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_add_deliveryman_get_auth_code:
                String mobile = mobileView.getText().toString().trim();
                // The countdown starts and the button is disabled before the request is sent, so a
                // second tap cannot fire another request; an invalid number leaves both untouched.
                if (FormValidator.getInstance().checkPhone(this,mobile)) {
                    countDownTimer.start();
                    getCodeButton.setEnabled(false);
                    requestAuthCode();
                }
            break;
            case R.id.activity_add_deliveryman_add:
                submitDistributor(v);
                break;
        }
    }

    private void submitDistributor(final View v) {
        if(validateInput()){
            AddDistributorBean addDistributorBean = new AddDistributorBean();
            addDistributorBean.setMobile(mobileView.getText().toString().trim());
            addDistributorBean.setName(nameEdit.getText().toString().trim());
            addDistributorBean.setAuthCode(authCodeView.getText().toString().trim());
            RequestBean requestBean = new RequestBean(this);
            requestBean.setDynamicUrl(this, "member/addDelivery");
            requestBean.setBsrqBean(addDistributorBean);
            // The add request names MyDistributorRespModel as the response type and also passes
            // the tapped view.
            RequestManager.getInstance().sendRequest(this, requestBean, true, false,
                    new AddDistributorResultCallback(this), MyDistributorRespModel.class, v);
        }
    }

    /**
     * Returns true only when the trimmed mobile passes FormValidator.checkPhone and the trimmed
     * code is non-empty. A missing code shows its own toast. The name is not checked, so an empty
     * name is sent as an empty string.
     */
    private boolean validateInput() {
        String mobile = mobileView.getText().toString().trim();
        if(FormValidator.getInstance().checkPhone(this,mobile)){
            if(TextUtils.isEmpty(authCodeView.getText().toString().trim())){
                ToastUtil.showToast(this, R.string.toast_add_distributor_must_auth_code);
                return false;
            }
            return true;
        }

        return false;
    }
}
