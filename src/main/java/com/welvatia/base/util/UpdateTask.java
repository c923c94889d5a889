/*
 * Starts UpdateService for url unless ApiVersion reports a service with that class name already
 * running. The intent carries a title string id, the full url, and a file name taken from the
 * url's last path segment with any query removed.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.content.Intent;

import com.welvatia.base.R;
import com.welvatia.base.service.UpdateService;

class UpdateTask implements Runnable {
    final UpdateClickListener listener;
    private final Context context;
    private final String url;

    UpdateTask(UpdateClickListener listener, Context context, String url) {
        this.listener = listener;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        // When an UpdateService is already running, the task does nothing.
        if (!ApiVersion.isServiceRunning(context, UpdateService.class.getName())) {
            // file name is the last path segment of the url without its query
            String file = url;
            // For example, "a/b/app.apk?v=2" becomes "app.apk?v=2" here and "app.apk" after the
            // query is cut.
            int fileLastIndex = file.lastIndexOf("/");
            // A url with no slash keeps its whole text as the file name, and a url ending in "/"
            // gives an empty one.
            if (fileLastIndex != -1) {
                file = file.substring(fileLastIndex + 1);
            }
            int index = file.lastIndexOf("?");
            // The query is cut after the path step, so only the "?" in the last segment is found.
            if (index != -1) {
                file = file.substring(0, index);
            }
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("titleId", R.string.update_subtitle_text);
            intent.putExtra("url", url);
            intent.putExtra("fileName", file);
            context.startService(intent);
        }
    }
}
