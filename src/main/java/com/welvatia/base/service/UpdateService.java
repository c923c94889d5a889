/*
 * Service that downloads an update package on a worker thread and reports it in a single
 * notification with id 0. onStartCommand reads the url and file name extras, prepares the
 * notification objects and starts a DownloadRunnable. The downloader then posts messages to
 * handler, and its UpdateHandlerCallback updates the package-private fields below and calls
 * updateNotification, resetState and stopSelf.
 */
package com.welvatia.base.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.welvatia.base.activity.MainActivity;
import com.welvatia.base.R;

public class UpdateService extends Service {
    
    String appName, downloadUrl, fileName;
    
    private Intent intent=null;
    private String progressText;
    int progress=0,totalBytes=0;PendingIntent pendingIntent=null;
    long downloadedBytes=0;boolean isDownloading=false;
    NotificationManager notificationManager= null;
    Notification notification=null;
    
    final void resetState() {
        isDownloading=false;
        totalBytes=0; downloadedBytes=0;
    }
    
    /**
     * Redraws only in steps: on the first call, then whenever the rate exceeds progress by more
     * than 10, with progress growing by 10 each time. With totalBytes 1000, 50 bytes shows 5% and
     * sets progress to 10; 150 bytes (15%) is skipped; 210 bytes shows 21% and sets progress to
     * 20.
     */
    final void updateNotification() {
        if (isDownloading) {
            if (progress==0
                    || (int)(downloadedBytes*100L/totalBytes)-10>progress) {
                progress += 10;
                int rate=(int)(downloadedBytes*100L/totalBytes);
                notification.icon=android.R.drawable.stat_sys_download;
                notification.contentView=new RemoteViews(getPackageName(), R.layout.notification_progressbar);
                notification.contentView.setTextViewText(R.id.rate,progressText+rate+"%");
                notification.contentView.setProgressBar(R.id.progressBar,100,rate,false);
                notificationManager.notify(0,notification);
            }
        } else {
            notification.icon=android.R.drawable.stat_sys_download;
            notification.contentView=new RemoteViews(getPackageName(), R.layout.notification_progressbar);
            notification.contentView.setTextViewText(R.id.rate,progressText);
            notification.contentView.setProgressBar(R.id.progressBar,100,100,true);
            notificationManager.notify(0,notification);
        }
    }
    
    /**
     * The Handler is built when the service object is constructed, so it binds to that thread's
     * Looper, and the callback runs there rather than on the download thread.
     */
    Handler handler=new Handler(new UpdateHandlerCallback(this));

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
 
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {       
        downloadUrl=intent.getStringExtra("url");
        fileName=intent.getStringExtra("fileName");
        
        appName=getString(R.string.app_name);
        progressText=getString(R.string.progress_text);
        
        notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE); 
        notification = new Notification();
        
        this.intent=new Intent(this, MainActivity.class);        
        pendingIntent=PendingIntent.getActivity(this, 0, this.intent, PendingIntent.FLAG_IMMUTABLE);
        
        new Thread(new DownloadRunnable(this)).start();
        
        // Redelivered after the process is killed, so a restart gets the url and file name again.
        return START_REDELIVER_INTENT;
    }

    
}
