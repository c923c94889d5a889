// Stands in for the XG push SDK's com.tencent.android.tpush.XGPushManager. There is no push
// server: registerPush and unregisterPush report success to their callback on the main thread
// (registration with a device token made from the account), and a message handed to deliver(..)
// goes to the notification callback the app set, or is shown directly when none is set.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {

    private static XGPushNotifactionCallback notificationCallback;
    private static String token;

    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The token comes only from the account, so every device signed in with one
                // account gets the same token. XG's server gives each device its own token.
                token = java.util.UUID.nameUUIDFromBytes(account.getBytes()).toString().replace("-", "");
                callback.onSuccess(token, 0);
            }
        });
    }

    public static void unregisterPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String old = token;
                token = null;
                callback.onSuccess(old, 0);
            }
        });
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notificationCallback = callback;
    }

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }

    /** A push message arrives (on the calling thread). */
    public static void deliver(Context context, String title, String content, String customContent) {
        XGNotifaction notification = new XGNotifaction(context, title, content, customContent);
        if (notificationCallback != null) {
            notificationCallback.handleNotify(notification);
        } else {
            notification.doNotify();
        }
    }
}
