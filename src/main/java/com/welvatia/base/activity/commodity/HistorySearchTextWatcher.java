/*
 * Turns the address-search button into a confirm action while the input holds text. Only
 * afterTextChanged acts, and it reads the activity's input field rather than the Editable it is
 * given.
 */
package com.welvatia.base.activity.commodity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalvarex.base.R;

/**
 * 历史搜索记录监听
 */
class HistorySearchTextWatcher implements TextWatcher {

    final HistorySearchAddressActivity activity;

    HistorySearchTextWatcher(HistorySearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any non-empty text, even spaces, sets action_search_ok in blue_btn_fill; empty text restores
     * action_search in light_green_bg. HistorySearchClickListener compares this label to choose
     * between searching and closing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = activity.searchInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            activity.searchButton.setText(activity.getString(R.string.action_search_ok));
            activity.searchButton.setTextColor(activity.getResources().getColor(
                    R.color.blue_btn_fill));
        } else {
            activity.searchButton.setText(activity.getString(R.string.action_search));
            activity.searchButton.setTextColor(activity.getResources().getColor(
                    R.color.light_green_bg));
        }
    }
}
