/*
 * Coupon list that runs in one of two modes, fixed in initViews by whether the intent carries a
 * coupon list. Member mode loads coupons through the presenter, with pull-to-refresh and with
 * paging toggled by onToggle, and offers a rule-page menu once the presenter has the rule link.
 * Chooser mode shows the given list with no refresh and no menu, and fills the adapter from a task
 * posted to the list view. In both modes the presenter reports back through onComplete, which
 * stops the list's spinners, and through onIndex, which controls the empty footer.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.CopusModel;
import com.welvatia.base.presenter.CouponPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.XListView;

import java.util.List;

/**
 * 描述：我的优惠券。With the extra "select_conpus_list" (a Serializable List&lt;CopusModel&gt;,
 * e.g. the order flow's couponList) it is the coupon chooser of the order submit screen: it shows
 * that list with the selection icon, and a tap returns RESULT_OK with "select_conpus_model".
 */
public class CopusActivity extends BaseActivity<CouponPresenter> implements ToggleCallback {

    private XListView listView;
    private View emptyView;
    /**
     * The coupons handed in for selection; null when showing the member's own coupons.
     */
    List<CopusModel> selectedCoupons;

    @Override
    public Object getContent() {
        return R.layout.activity_copus;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        // A missing extra gives null, which means member mode. The cast is unchecked, so the extra
        // must hold CopusModel items.
        selectedCoupons = (List<CopusModel>) getIntent().getSerializableExtra("select_conpus_list");
        final boolean selectMode = selectedCoupons != null;
        setTitleRes(selectMode ? R.string.title_select_coupon : R.string.title_coupon);
        listView = findView(R.id.activity_copus_list);
        // Paging starts off in both modes; only onToggle from the presenter turns it on.
        listView.setLoadMoreEnabled(false);
        // The chooser shows only the list it was given, so it neither refreshes nor pages.
        listView.setRefreshEnabled(!selectMode);
        listView.init();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(presenter.createAdapter(this, selectMode));
        listView.setLoadMoreListener(presenter.getListHelper());
        emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, listView, false);
        ((TextView) emptyView).setText(R.string.empty_coupon);
    }

    @Override
    protected void initData() {
        if (selectedCoupons != null) {
            // The task is posted to the list view instead of being run inline, so it runs on the
            // UI thread after the current setup pass. Chooser mode sends no coupon request here.
            listView.post(new CopusRefreshTask(this));
        } else {
            presenter.loadCoupons();
        }
    }

    @Override
    protected Class<CouponPresenter> getPresenterClass() {
        return CouponPresenter.class;
    }

    @Override
    public void onToggle(final boolean enabled) {
        listView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onIndex(final int index) {
        // index is passed on to AppHelper, which decides whether emptyView is shown as the list
        // footer.
        AppHelper.toggleFooterView(listView, emptyView, index);
    }

    @Override
    public void onReload() {
        super.onReload();
        presenter.loadCoupons();
    }

    @Override
    public int getMenuResId() {
        // The rule link comes with the coupon request, which the chooser does not send.
        return selectedCoupons != null ? super.getMenuResId() : R.menu.copus;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_coupons) {
            String ruleUrl = presenter.getRuleUrl();
            // An empty link gets a toast, and the menu tap is still consumed.
            if (!TextUtils.isEmpty(ruleUrl)) {
                Intent intent = new Intent(this, ComWebActivity.class);
                intent.putExtra("title_key", getString(R.string.txt_coupon_rule));
                intent.putExtra("url_key", ruleUrl);
                startActivityAnim(intent, false);
            } else {
                ToastUtil.showToast(this, R.string.toast_rule_not_loaded);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
