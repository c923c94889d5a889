/*
 * Runs one download on a worker thread, passing the service's url, file name and handler to
 * FileDownloader.
 */
package com.welvatia.base.service;

import com.welvatia.base.util.FileDownloader;

class DownloadRunnable implements Runnable {
    final UpdateService service;
    
    DownloadRunnable(final UpdateService service) { this.service=service; }

    @Override
    public void run() {
        FileDownloader.downloadFile(service.downloadUrl,service.fileName,service.handler);
    }
    
}
