/*
 * Receives the map SDK's input tips and shows their names as suggestions under the activity's
 * auto-complete search field.
 */
package com.welvatia.base.activity.commodity;

import android.widget.ArrayAdapter;

import com.amap.api.services.help.Inputtips.InputtipsListener;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示监听
 */
class InputTipsListener implements InputtipsListener {

    final HistorySearchAddressActivity activity;

    InputTipsListener(HistorySearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only result code 0 is handled; any other code leaves the current suggestions in place.
        if (rCode == 0) {
            List<String> tipNames = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                tipNames.add(tipList.get(i).getName());
            }
            // A fresh adapter replaces the previous one on each result, with one row per tip name
            // in tip order.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    activity.getApplicationContext(),
                    com.jalvarex.base.R.layout.route_inputs, tipNames);
            activity.searchInput.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
