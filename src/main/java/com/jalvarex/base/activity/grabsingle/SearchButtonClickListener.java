/*
 * Opens the search-history address screen for a result, passing the current keyword as "k" and the
 * city as "p". Both must be non-null and at least one must be non-empty; otherwise the click does
 * nothing.
 */
package com.jalvarex.base.activity.grabsingle;

import android.content.Intent;
import android.view.View;

import com.welvatia.base.activity.commodity.HistorySearchAddressActivity;

class SearchButtonClickListener implements View.OnClickListener {
    final PoiKeywordSearchActivity activity;

    SearchButtonClickListener(PoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.keyword != null && activity.city != null) {
            if (!activity.keyword.isEmpty() || !activity.city.isEmpty()) {
                activity.dismissProgress();
                Intent i = new Intent(
                        activity.getApplicationContext(),
                        HistorySearchAddressActivity.class
                );
                i.putExtra("k", activity.keyword);
                i.putExtra("p", activity.city);
                // 4009 is the request code that the result comes back with.
                activity.startActivityForResultAnim(i, 4009);
            }
        }
    }
}
