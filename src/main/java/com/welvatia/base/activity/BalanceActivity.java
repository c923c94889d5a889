/*
 * Shows the account's total revenue, balance and withdrawable amount above a paged history list,
 * and offers withdrawal and a rules page. BalanceListPresenter loads the data: its list adapter
 * and load-more listener are attached in initViews, and the summary model arrives through
 * onObject. onToggle switches paging on or off, and onComplete stops the list's spinners. The
 * summary block stays hidden until the first model arrives, and the withdraw button and the rules
 * menu both depend on values copied from that model. Coming back to the screen after
 * AppConfig.balanceChanged is set reloads from the first page.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.response.BalanceRespModel;
import com.welvatia.base.presenter.BalanceListPresenter;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.XListView;

/**
 * 描述：账户金额
 */
public class BalanceActivity extends BaseActivity<BalanceListPresenter> implements View.OnClickListener, ToggleCallback {

    private TextView revenueView;
    private TextView balanceView;
    private TextView canBalanceView;
    private ForegroundColorSpan revenueSpan;
    private ForegroundColorSpan balanceSpan;
    private AbsoluteSizeSpan revenueSizeSpan;
    private AbsoluteSizeSpan numberSizeSpan;
    private XListView listView;
    private View emptyView = null;
    private View contentLayout;
    /**
     * Stays false until a model with ifWithdraw equal to 1 arrives, so taps before the first load
     * only show the low-balance toast.
     */
    private boolean canWithdraw = false;
    private String ruleUrl;

    @Override
    public void onObject(final Object o) {
        super.onObject(o);
        // The object must be a BalanceRespModel; any other type throws ClassCastException here.
        showBalance((BalanceRespModel)o);
    }

    private void showBalance(final BalanceRespModel respModel) {
        SpannableString revenueText = new SpannableString(getString(R.string.txt_balance_convert,respModel.getRevenue()+""));
        // Spans are placed by counting back from the end of the formatted text, so they land on
        // the number only when the string resource ends with it. For example, a 10-character text
        // ending in "12.5" gives index 6. Red and large size then cover characters 6 to 9, and the
        // smaller size covers 0 to 4, which leaves the character just before the number unstyled.
        int index = revenueText.length() - (respModel.getRevenue() + "").length();
        revenueText.setSpan(revenueSpan, index, revenueText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        revenueText.setSpan(numberSizeSpan, index, revenueText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        revenueText.setSpan(revenueSizeSpan, 0, index - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        revenueView.setText(revenueText);
        SpannableString balanceTxt = new SpannableString(getString(R.string.txt_balance_have,respModel.getBalance()+""));
        // The extra minus one starts the black span one character before the number, so that
        // character is styled too. With an 11-character text ending in "8.0", the span covers
        // characters 7 to 10.
        index = balanceTxt.length() - (respModel.getBalance() + "").length() - 1;
        balanceTxt.setSpan(balanceSpan,index,balanceTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        balanceView.setText(balanceTxt);
        SpannableString canBalanceTxt = new SpannableString(getString(R.string.txt_balance_withdraw,respModel.getCanBalance()+""));

        index = canBalanceTxt.length() - (respModel.getCanBalance() + "").length() - 1;
        canBalanceTxt.setSpan(balanceSpan,index,canBalanceTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        canBalanceView.setText(canBalanceTxt);
        canWithdraw = respModel.getIfWithdraw() == 1;
        ruleUrl = respModel.getRuleUrl();
        // The summary is shown only now, after initViews hid it.
        contentLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onToggle(final boolean enabled) {
        listView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onIndex(final int index) {

    }


    @Override
    public Object getContent() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_balance);
        revenueView = findView(R.id.activity_balance_totalrevenue);
        balanceView = findView(R.id.activity_balance_left);
        canBalanceView = findView(R.id.activity_balance_cash);
        contentLayout = findView(R.id.activity_balance_container);
        contentLayout.setVisibility(View.GONE);

        listView = findView(R.id.activity_balance_list);
        // Load-more stays off until the presenter turns it on through onToggle.
        listView.setLoadMoreEnabled(false);
        listView.setRefreshEnabled(true);
        listView.init();
        listView.setDividerHeight(this.getResources().getDimensionPixelSize(R.dimen.timeline_height));
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(presenter.createAdapter(this));
        listView.setLoadMoreListener(presenter.getScrollListener());
        // The spans must exist before showBalance runs, which holds because initViews comes before
        // initData and before any response.
        revenueSpan = new ForegroundColorSpan(getResources().getColor(R.color.tv_red));
        balanceSpan = new ForegroundColorSpan(Color.BLACK);
        revenueSizeSpan = new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(R.dimen.balance_textsize));
        numberSizeSpan = new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(R.dimen.balance_bignumber_size));
        findView(R.id.activity_balance_button).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Hides the whole inflated layout, the first child of content_frame, before the first page
        // is requested.
        setEnabled(false);
        presenter.resetPage();
    }

    @Override
    protected Class<BalanceListPresenter> getPresenterClass() {
        return BalanceListPresenter.class;
    }

    @Override
    public void onComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onClick(final View v) {

        super.onClick(v);
        switch (v.getId()){
            case R.id.activity_balance_button:
                if(canWithdraw){
                    v.setEnabled(false);
                    Intent intent = new Intent(this,WithDrawalActivity.class);
                    startActivityAnim(intent,false);
                    v.setEnabled(true);
                }else{
                    ToastUtil.showToast(this,R.string.toast_balance_low);
                }
            break;
        }
    }


    @Override
    public int getMenuResId() {
        return R.menu.balance;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if(item.getItemId() == R.id.menu_balance_rule){
            // ruleUrl stays empty until a model has loaded; until then the user is asked to pull
            // to refresh instead.
            if(!TextUtils.isEmpty(ruleUrl)){
                item.setEnabled(false);
                Intent intent = new Intent(this, ComWebActivity.class);
                intent.putExtra("title_key",getString(R.string.txt_balance_rule));
                intent.putExtra("url_key",ruleUrl);
                startActivityAnim(intent,false);
                item.setEnabled(true);
            }else{
                ToastUtil.showToast(this,R.string.toast_loading_pull_refresh);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReload() {
        super.onReload();
        presenter.resetPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is static and shared. It is cleared before reloading, so one change triggers
        // only one reload.
        if(AppConfig.balanceChanged){
            AppConfig.balanceChanged = false;
            presenter.resetPage();
        }
    }
}
