/*
 * Handles the search button of the address search screen. When its label reads action_search_ok,
 * it hides the map, clears earlier results, resets the page index to 0 and searches for the input
 * text with the configured page size; any other label closes the screen.
 */
package com.welvatia.base.activity.commodity;

import android.view.View;

import com.welvatia.base.util.KeyboardUtils;
import com.jalvarex.base.R;

class HistorySearchClickListener implements View.OnClickListener {

    final HistorySearchAddressActivity activity;

    HistorySearchClickListener(HistorySearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String action = activity.searchButton.getText().toString().trim();
        KeyboardUtils.hideKeyboard(activity);
        if (action.equals(activity.getString(R.string.action_search_ok))) {
            activity.mapContainer.setVisibility(View.GONE);
            if (activity.results != null) {
                activity.results.clear();
            }
            activity.pageIndex = 0;
            // The keyword is stored on the activity before searchPois runs.
            activity.searchKeyword = com.helper.view.TextReader.readText(activity.searchInput);
            activity.searchPois(activity.pageSize);
        } else {
            activity.finishWithAnim();
        }
    }
}
