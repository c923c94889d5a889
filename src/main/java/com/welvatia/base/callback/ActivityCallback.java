package com.welvatia.base.callback;

import android.content.Intent;

import com.welvatia.base.model.BaseHandleModel;

/**
 * Operations a presenter can ask of its screen: UI state switches, moving by tab or step, showing
 * messages, passing models or objects, and starting intents either plainly or with a request code
 * for a result.
 */
public interface ActivityCallback {
    public void refresh();

    public void selectTab(int position);

    public void setEnabled(boolean enable);

    public void setDrawerEnabled(boolean enable);

    public void showStep(int step);

    public void setLoading(boolean loading);

    public void showMessage(String msg);

    public void onHandle(BaseHandleModel msg);

    public void onObject(Object obj);

    public void startIntentForResult(Intent intent,
                                     int requestCode);

    public void startIntent(Intent intent, boolean keepGoing);
}
