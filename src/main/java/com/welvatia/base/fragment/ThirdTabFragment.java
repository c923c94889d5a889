/*
 * Placeholder tab with a blank presenter that inflates under_view and writes "tab3" into its text
 * view. The cast assumes R.id.text is a TextView.
 */
package com.welvatia.base.fragment;

import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.presenter.BlankPresenter;

public class ThirdTabFragment extends BaseFragment<BlankPresenter> {
    @Override
    protected Class<BlankPresenter> getPresenterClass() {
        return BlankPresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.under_view;
    }

    @Override
    protected void initViews() {
        ((TextView) findContentView(R.id.text)).setText("tab3");
    }
}
