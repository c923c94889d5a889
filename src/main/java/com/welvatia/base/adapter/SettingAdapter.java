/*
 * Binds settings rows: every row gets its name and left icon, then either the push switch or a
 * trailing text view, chosen by the model's flag. The clear-cache row is found by comparing its
 * name with the clear_cache string and shows the cache size; other plain rows show a right arrow.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.model.SettingModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.widget.KySwitch;

import java.util.List;

/**
 * 设置页列表适配器
 */
public class SettingAdapter extends SimpleListAdapter<SettingModel> {

    public SettingAdapter(Context context, int layoutId, List<SettingModel> mData) {
        super(context, layoutId, mData);
    }

    @Override
    protected void convert(ViewHolder holder, SettingModel settingModel) {

        TextView funcView = holder.findView(R.id.setting_func);
        funcView.setText(settingModel.getFunc());
        funcView.setCompoundDrawablesWithIntrinsicBounds(settingModel.getLeftDrawId(), 0, 0, 0);
        KySwitch kySwitch = holder.findView(R.id.ky_switch);
        TextView sizeView = holder.findView(R.id.sizeView);
        if (settingModel.isFlag()) {
            // The switch state comes from UserSession, not from the model, and changes go to
            // SettingItemClickListener, which saves them back there.
            kySwitch.setState(UserSession.getPushState());
            kySwitch.setVisibility(View.VISIBLE);
            sizeView.setVisibility(View.GONE);
            kySwitch.setOnSwitchListener(new SettingItemClickListener(this));
        } else {
            kySwitch.setVisibility(View.GONE);
            if (context.getString(R.string.clear_cache).equals(settingModel.getFunc())) {
                sizeView.setText(settingModel.getSize());
                // Each branch sets the compound drawables, so a recycled view never keeps an arrow
                // meant for another row.
                sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                sizeView.setText("");
                sizeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            }
            sizeView.setVisibility(View.VISIBLE);
        }
    }
}
