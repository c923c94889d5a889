/*
 * Switches the goods list's search label between search and confirm as the fragment's input
 * changes. Only afterTextChanged acts, and it reads the fragment's input field, not the Editable
 * it receives.
 */
package com.welvatia.base.activity.commodity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalvarex.base.R;

/**
 * 搜索文本编辑观察者
 */
class SearchTextWatcher implements TextWatcher {

    final CommodityListFragment fragment;

    SearchTextWatcher(CommodityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any non-empty text, including spaces, sets action_search_ok in blue_btn_fill, and empty text
     * restores action_search in light_green_bg. CommodityListFragment.onClick reads this label to
     * choose between searching and closing search mode.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = fragment.searchInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            fragment.searchActionText.setText(fragment.getString(R.string.action_search_ok));
            fragment.searchActionText.setTextColor(fragment.getResources().getColor(
                    R.color.blue_btn_fill));
        } else {
            fragment.searchActionText.setText(fragment.getString(R.string.action_search));
            fragment.searchActionText.setTextColor(fragment.getResources().getColor(
                    R.color.light_green_bg));
        }
    }
}
