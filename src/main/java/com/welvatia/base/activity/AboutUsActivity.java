/*
 * Builds the about screen. It shows the app version name in the header text and hands the list's
 * adapter, the first load and each row click to AboutPresenter, which BaseActivity creates before
 * initViews runs.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.presenter.AboutPresenter;
import com.welvatia.base.util.ApiVersion;

/**
 *         描述： 关于界面
 */
public class AboutUsActivity extends BaseActivity<AboutPresenter> implements AdapterView.OnItemClickListener {


    private ListView listView;
    private TextView versionView;

    @Override
    public Object getContent() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        // Turns off the shared loading stub, so showStub calls from the presenter change nothing
        // on this screen.
        stubEnabled = false;
        versionView = findView(R.id.activity_about_us_version);
        listView = findView(R.id.activity_about_us_list);
        versionView.setText(getString(R.string.app_version,ApiVersion.getVersionName(this)));
        listView.setAdapter(presenter.getAdapter());
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.loadItemsWithUpdate();
    }

    @Override
    protected Class<AboutPresenter> getPresenterClass() {
        return AboutPresenter.class;
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Only the row position is passed on; the clicked view and the id are dropped.
        presenter.onItemClick(position);
    }

}
