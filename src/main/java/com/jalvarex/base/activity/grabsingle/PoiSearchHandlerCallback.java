/*
 * Refreshes the search activity's result list when a message with what 0 arrives. Other codes are
 * ignored, and returning false lets the Handler process them further.
 */
package com.jalvarex.base.activity.grabsingle;

import android.os.Handler;
import android.os.Message;

class PoiSearchHandlerCallback implements Handler.Callback {
    final PoiKeywordSearchActivity activity;

    PoiSearchHandlerCallback(PoiKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.adapter.notifyDataSetChanged();
        }
        return false;
    }

}
