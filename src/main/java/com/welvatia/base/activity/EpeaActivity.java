/*
 * Paged list of e-pea records. initViews wires the XListView to the presenter's adapter and list
 * helper, and initData asks the presenter for the first page. The presenter then drives the view
 * through the ToggleCallback methods: it turns paging on or off, ends the refresh and load-more
 * spinners, and passes the row count that decides the empty footer. The menu opens the e-pea rule
 * page in ComWebActivity, using a link the presenter holds.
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
import com.welvatia.base.presenter.EpeaPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.XListView;

/**
 * 描述：e豆记录。The title shows the e-pea sum once the first page arrives (EpeaCallback).
 */
public class EpeaActivity extends BaseActivity<EpeaPresenter> implements ToggleCallback {

    private XListView listView;
    private View emptyView;

    @Override
    public Object getContent() {
        return R.layout.activity_epea;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_epea);
        listView = findView(R.id.activity_epea_list);
        // Paging stays off until the presenter enables it through onToggle; pull-to-refresh is
        // always on.
        listView.setLoadMoreEnabled(false);
        listView.setRefreshEnabled(true);
        listView.init();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(presenter.createAdapter(this));
        // The presenter's list helper receives the refresh and load-more gestures, so the paging
        // state lives there and not here.
        listView.setLoadMoreListener(presenter.getListHelper());
        emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, listView, false);
        ((TextView) emptyView).setText(R.string.empty_epea);
    }

    @Override
    protected void initData() {
        presenter.loadEpeaDetail();
    }

    @Override
    protected Class<EpeaPresenter> getPresenterClass() {
        return EpeaPresenter.class;
    }

    @Override
    public void onToggle(final boolean enabled) {
        listView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onComplete() {
        // Both spinners are stopped whichever request ended, since either one may be showing.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onIndex(final int index) {
        AppHelper.toggleFooterView(listView, emptyView, index);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reload asks for the records again through the same call as the first load.
        presenter.loadEpeaDetail();
    }

    @Override
    public int getMenuResId() {
        return R.menu.epea;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_epea) {
            String epeaUrl = presenter.getEpeaUrl();
            // With no link yet, the tap shows a toast. It returns true either way, so the base
            // class does not handle the item.
            if (!TextUtils.isEmpty(epeaUrl)) {
                Intent intent = new Intent(this, ComWebActivity.class);
                intent.putExtra("title_key", getString(R.string.txt_epea_rule));
                intent.putExtra("url_key", epeaUrl);
                startActivityAnim(intent, false);
            } else {
                ToastUtil.showToast(this, R.string.toast_rule_not_loaded);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
