/*
 * Turns download messages posted to UpdateService's handler into notification updates and service
 * state changes. Codes 2003 and 2002 feed the byte counters and redraw the progress notification.
 * Codes 1999 and 2000, and any unknown code, end the run by resetting the counters and stopping
 * the service. All the state it touches lives in package fields of UpdateService, which this class
 * reads and writes directly.
 */
package com.welvatia.base.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.welvatia.base.util.AppHelper;
import com.welvatia.base.R;

import java.io.File;
import java.util.HashMap;

class UpdateHandlerCallback implements Handler.Callback {
    final UpdateService service;
    
    UpdateHandlerCallback(final UpdateService service) { this.service=service; }
    

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 2003: // download started
            // msg.obj must be a Boolean. arg1 is taken as the total size only when it is true;
            // otherwise updateNotification shows an indeterminate bar.
            service.isDownloading=(Boolean)msg.obj;
            if (service.isDownloading) service.totalBytes=msg.arg1;
            service.notification.icon=android.R.drawable.stat_sys_download;
            service.updateNotification();
            break;
        case 2002: // download progress
            service.downloadedBytes=msg.arg1;
            service.updateNotification();
            break;
        case 1999: // download failed
            service.notification.icon=android.R.drawable.stat_sys_download_done;
            service.notification.flags=Notification.FLAG_AUTO_CANCEL;
            service.notification.setLatestEventInfo(service,service.appName,
                    service.getString(R.string.service_download_failed),service.pendingIntent);
            service.notificationManager.notify(0,service.notification);
            
            service.resetState();
            service.stopSelf();
            break;
        case 2000: // download finished
            // The map's "filePath" and "fileName" entries name the saved package. The same pair
            // builds the view intent and is passed to the installer.
            HashMap<String, String> dataMap=(HashMap<String, String>)msg.obj;
            
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(dataMap.get("filePath"), dataMap.get("fileName"))), 
                    "application/vnd.android.package-archive");
            // This replaces the main-screen intent set in onStartCommand, so tapping the finished
            // notification fires the VIEW intent for the downloaded package.
            service.pendingIntent = PendingIntent.getActivity(service,0,intent, PendingIntent.FLAG_IMMUTABLE);
            
            service.notification.icon=android.R.drawable.stat_sys_download_done;
            service.notification.defaults= Notification.DEFAULT_SOUND;
            service.notification.flags=Notification.FLAG_AUTO_CANCEL;
            service.notification.setLatestEventInfo(service, service.appName,
                    service.getString(R.string.service_download_done),service.pendingIntent);
            service.notificationManager.notify(0,service.notification);

            AppHelper.installApk(dataMap.get("filePath"), dataMap.get("fileName"));
            
            service.resetState();
            service.stopSelf();
            break;
        default:
            service.resetState();
            service.stopSelf();
            break;
        }
        // Returning false lets the plain Handler's own handleMessage run too, and that method does
        // nothing here.
        return false;
    }
    
}
