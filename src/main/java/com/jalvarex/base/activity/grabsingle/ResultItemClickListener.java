/*
 * Returns the tapped search result to the caller. It puts the item's snippet followed by its title
 * as "address", and its coordinate point as "lbs", into a result intent. It then sets RESULT_OK
 * and closes the search screen.
 */
package com.jalvarex.base.activity.grabsingle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welvatia.base.activity.commodity.MyNewAddressActivity;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final PoiKeywordSearchActivity activity;

    ResultItemClickListener(PoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // This intent only carries the result extras through setResult, so the class named here is
        // not launched.
        final Intent intent = new Intent(
                activity,
                MyNewAddressActivity.class
        );

        intent.putExtra("address", activity.items.get(position).getSnippet()
                + activity.items.get(position).getTitle()
        );
        intent.putExtra("lbs", activity.items.get(position).getLatLonPoint());
        activity.setResult(
                Activity.RESULT_OK,
                intent
        );
        activity.finishWithAnim();
    }
}
