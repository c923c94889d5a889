/*
 * Returns the tapped search result to the caller and closes the screen. Rows are offset by one, so
 * row 1 reads results[0]. The result intent carries "address", built as the snippet followed by
 * the title, and "lbs", set to the result's LatLonPoint.
 */
package com.welvatia.base.activity.commodity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvarex.base.activity.grabsingle.PoiKeywordSearchActivity;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistorySearchAddressActivity activity;

    HistoryItemClickListener(HistorySearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, PoiKeywordSearchActivity.class);
        intent.putExtra("address",
                activity.results.get(position - 1).getSnippet()
                        + activity.results.get(position - 1).getTitle());
        intent.putExtra("lbs",
                activity.results.get(position - 1).getLatLonPoint());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finishWithAnim();
    }
}
