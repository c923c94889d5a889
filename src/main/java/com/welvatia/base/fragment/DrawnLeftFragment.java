/*
 * Left drawer fragment with a blank presenter; it only inflates the left drawer layout and sets up
 * no views.
 */
package com.welvatia.base.fragment;

import com.welvatia.base.R;
import com.welvatia.base.presenter.BlankPresenter;

public class DrawnLeftFragment extends BaseFragment<BlankPresenter> {
    @Override
    protected Class<BlankPresenter> getPresenterClass() {
        return BlankPresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_draw;
    }

    @Override
    protected void initViews() {

    }
}
