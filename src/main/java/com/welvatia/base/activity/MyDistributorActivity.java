/*
 * Distributor list shown in a plain ListView with no refresh or paging, so onIndex is the only
 * ToggleCallback method that does any work. The list comes from the presenter on the first load
 * and on reload. It is replaced when AddDistributorActivity returns a MyDistributorRespModel under
 * "distributors"; that model's delivery list is handed to presenter.onDistributorsLoaded.
 */
package com.welvatia.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.model.response.MyDistributorRespModel;
import com.welvatia.base.presenter.DistributorListPresenter;
import com.welvatia.base.util.AppHelper;

/**
 * 描述：我的管家（配送员列表）。The menu opens AddDistributorActivity; the list it returns under
 * "distributors" replaces the shown one.
 */
public class MyDistributorActivity extends BaseActivity<DistributorListPresenter> implements ToggleCallback {

    /**
     * Request code matched in onActivityResult; results with other codes pass through untouched.
     */
    private static final int REQUEST_ADD_DISTRIBUTOR = 1;

    private ListView listView;
    private View emptyView;

    @Override
    public Object getContent() {
        return R.layout.activity_mydistributor;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_my_distributor);
        listView = findView(R.id.activity_mydistributor_list);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(presenter.createAdapter(this));
        emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, listView, false);
        ((TextView) emptyView).setText(R.string.empty_distributor);
    }

    @Override
    protected void initData() {
        presenter.loadDistributors();
    }

    @Override
    protected Class<DistributorListPresenter> getPresenterClass() {
        return DistributorListPresenter.class;
    }

    /**
     * A plain ListView has no paging to switch, so the toggle is ignored.
     */
    @Override
    public void onToggle(final boolean enabled) {

    }

    /**
     * There are no refresh or load-more spinners to stop.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onIndex(final int index) {
        AppHelper.toggleFooterView(listView, emptyView, index);
    }

    @Override
    public void onReload() {
        super.onReload();
        presenter.loadDistributors();
    }

    @Override
    public int getMenuResId() {
        return R.menu.my_distributor;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_add_distributor) {
            startActivityForResultAnim(new Intent(this, AddDistributorActivity.class), REQUEST_ADD_DISTRIBUTOR);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, a missing intent or another request code leaves the shown list as it
        // was.
        if (requestCode == REQUEST_ADD_DISTRIBUTOR && resultCode == Activity.RESULT_OK && data != null) {
            // The extra is cast without a check, so AddDistributorActivity must put a
            // MyDistributorRespModel there. A missing extra gives null, which is skipped below.
            MyDistributorRespModel respModel = (MyDistributorRespModel) data.getSerializableExtra("distributors");
            if (respModel != null) {
                presenter.onDistributorsLoaded(respModel.getDeliveryList());
            }
        }
    }
}
