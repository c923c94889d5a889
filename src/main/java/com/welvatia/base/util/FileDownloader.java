/*
 * Downloads a URL with a blocking GET on the calling thread into the download folder under
 * external storage, replacing any file of the same name. Progress is reported to the given Handler
 * as messages: 2003 when the transfer starts, 2002 after each chunk while the length is known,
 * 2000 on completion with a map of filePath and fileName, and 1999 whenever the result is failure.
 * The boolean return matches whether 1999 was sent.
 */
package com.welvatia.base.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class FileDownloader {

	public static boolean downloadFile(String fileAdress, String fileName, Handler handler) {
		URL url;
		HttpURLConnection httpURLConnection;
		boolean status = false;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			url = new URL(fileAdress);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			if (null != httpURLConnection) {
				// The connect timeout is 10 seconds and the read timeout is 30 seconds.
				httpURLConnection.setConnectTimeout(10000);
				httpURLConnection.setReadTimeout(30000);
				httpURLConnection.setRequestMethod("GET");
				httpURLConnection.setDoInput(true);
				httpURLConnection.connect();
				int responseCode = httpURLConnection.getResponseCode();
				// Any status other than 200 leaves status false, which leads to message 1999.
				if (HttpURLConnection.HTTP_OK == responseCode) {
					int fileLength = httpURLConnection.getContentLength();
					inputStream = httpURLConnection.getInputStream();
					Message message = new Message();
					message.what = 2003;
					// obj tells whether the server sent a length, and arg1 carries that length (-1
					// when it is unknown).
					message.obj = fileLength > 0;
					message.arg1 = fileLength;
					handler.sendMessage(message);
					final String filePath = FileUtils.getExternalStoragePath() + "/lcx_qcsh/download/";
					if (FileUtils.ensureDirectory(filePath)) {
						File file = new File(filePath + fileName);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("filePath", filePath);
						map.put("fileName", fileName);
						if (file.exists()) {
							file.delete();
						}
						file.createNewFile();
						fileOutputStream = new FileOutputStream(file);
						int bytesReaded = 0;
						int byteCount = 0;
						byte[] buffer = new byte[1024];
						while ((bytesReaded = inputStream.read(buffer)) != -1) {
							byteCount += bytesReaded;
							fileOutputStream.write(buffer, 0, bytesReaded);
							if (fileLength > 0) {
								message = new Message();
								// With a known length, 2000 is sent from inside the loop once the
								// byte count reaches the length. A 3000-byte file sends 2002 at
								// 1024 and 2048, then 2000 at 3000.
								if (byteCount == fileLength) {
									message.what = 2000;
									message.obj = map;
									handler.sendMessage(message);
								} else {
									message.what = 2002;
									message.arg1 = byteCount;
									handler.sendMessage(message);
								}
							}
						}
						fileOutputStream.flush();
						// Without a known length there is no progress, so completion is sent only
						// once the stream ends.
						if (fileLength <= 0) {
							message = new Message();
							message.what = 2000;
							message.obj = map;
							handler.sendMessage(message);
						}
						// Success means the length was unknown or exactly that many bytes arrived.
						status = fileLength <= 0 || byteCount == fileLength;
					}
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			status = false;
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!status) {
			Message message = new Message();
			message.what = 1999;
			handler.sendMessage(message);
		}
		return status;
	}

}
