/*
 * Sends the app's API calls over HttpURLConnection and turns each reply into a ResponseBean. Every
 * public method builds its URL the same way: buildUrl joins the base address in URL_API, the
 * bean's path and a query string made from the bean's fields. The methods differ only in the body
 * they send: none for GET, the JSON of the inner bean for POST, or a multipart form of image files
 * for the two upload methods. On HTTP 200 each method reads the whole reply as text and hands it
 * to GsonUtils.parseResponse; otherwise it returns a fresh bean carrying a status or local error
 * code.
 */
package com.welvatia.base.net;

import android.text.TextUtils;

import com.welvatia.base.app.AppJni;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.beans.basic.ResponseBean;
import com.welvatia.base.beans.basic.UploadRequestBean;
import com.welvatia.base.util.BitmapUtils;
import com.welvatia.base.util.FileUtils;
import com.welvatia.base.util.GsonUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** 
 * Http请求基础类
 * 通过该类实现对HTTP请求的收发
 */
public class HttpClient {

    /**************************************常量***************************************/
    private static final String URL_API = System.getProperty("shop.api.url", "https://api.backend.example/");//接口域名
    /**************************************方法***************************************/
    /**
     * 发送Get请求
     * @param requestBean 请求数据
     * @param clazz  对象结构
     * @return  信息
     */
    public static ResponseBean<?> doGet(RequestBean requestBean, Class<?> clazz){
        HttpURLConnection connection = null;
        ResponseBean<?> responseBean = new ResponseBean<Object>();
        try {
            
            // The sign is computed and stored on the bean before buildUrl runs, because buildUrl
            // reads the bean's fields and getters at call time; doPost and the upload methods do
            // not set it.
            requestBean.setSign(new AppJni().encryptSign(requestBean.getSigns("{}")));
            String urlString = URL_API;
            
            urlString=buildUrl(requestBean,urlString);
    
            URL url = new URL(urlString);     
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are five seconds; a timeout surfaces as an IOException and so as code
            // -1003.
            connection.setConnectTimeout(1000 * 5);
            connection.setReadTimeout(1000 * 5);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // HttpURLConnection.getResponseCode returns -1 when the reply is not valid HTTP; it is
            // mapped to -1000 so callers can tell it apart from the local codes -1002 and -1003.
            if (responseCode == -1) 
                responseCode = -1000;
            // Any status other than 200 is returned as the code, with no message and no body read.
            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),"utf-8"));
                String line = null;
                String content = "";
                // readLine strips line breaks, so a multi-line body is joined into one string with
                // no separators; JSON is unaffected, but text that relies on newlines is changed.
                while ((line = reader.readLine()) != null) {
                    content += line;         
                }  
                
                // A 200 reply with an empty body becomes code 210 with a fixed message instead of
                // being parsed.
                if(content.isEmpty())
                {
                    responseBean.setCode(210);
                    responseBean.setMsg("数据请求发生异常！");
                }
                else
                  responseBean = GsonUtils.parseResponse(content,clazz);
            }
            else
                responseBean.setCode(responseCode);
            
        } catch (MalformedURLException e) {
            // This catch has to come before the IOException one because MalformedURLException is a
            // subclass of it; a bad URL is reported as -1002.
            e.printStackTrace();
            responseBean.setCode(-1002);
        } catch (IOException e) {
            e.printStackTrace();
            responseBean.setCode(-1003);
        }finally{
           // Disconnecting in finally releases the connection on every path, including after an
           // exception or a non-200 reply.
           if(connection != null)
               connection.disconnect();
        }
        
        return responseBean;
    }
    
    /**
     * Joins the base and the path, drops one trailing slash, then appends the query. For example,
     * path "user/info/" with query "&id=5&page=1" gives URL_API + "user/info?id=5&page=1", and an
     * empty query adds no "?". Only a single trailing slash is removed. Because the default
     * URL_API ends with a slash, a path that starts with one yields a double slash.
     */
    private static String buildUrl(RequestBean requestBean,String urlString) {
        urlString = urlString + requestBean.getUrl();
        if (urlString.endsWith("/")) {
            urlString = urlString.substring(0, urlString.length() - 1);
        }
        String paras = new QueryStringBuilder<RequestBean>().buildQuery(requestBean);
        if (!TextUtils.isEmpty(paras)) {
            // QueryStringBuilder prefixes every pair with "&", so the first one is stripped before
            // the "?" is added.
            if (paras.startsWith("&")) {
                paras = paras.substring(1);
            }
            urlString += ("?" + paras);
        }
        return urlString;
    }
    
    /**
     * 发送POST请求
     * @param requestBean 请求数据
     * @param clazz  对象结构
     * @return  信息
     */
    public static ResponseBean<?> doPost(RequestBean requestBean, Class<?> clazz){
        HttpURLConnection connection = null;
        ResponseBean<?> responseBean = new ResponseBean<Object>();
     
        try {
        	// The body is the JSON of the inner request bean; the outer bean supplies only the
        	// path and query parameters through buildUrl.
        	String jsonObject = GsonUtils.toJson(requestBean.getBsrqBean());
        	String urlString = URL_API;
            
            urlString=buildUrl(requestBean,urlString);
            
            URL url = new URL(urlString);
        	
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(1000 * 5);
            connection.setReadTimeout(1000 * 5);
            // setDoOutput(true) is required before getOutputStream can be used to write the body.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setRequestProperty("Charset", "utf-8");
            connection.setRequestProperty("Content-Type", "application/json");   
            OutputStream os = connection.getOutputStream();
            // getBytes() with no argument encodes with the platform default charset, and the
            // reader below decodes with the default too, unlike doGet, which names UTF-8.
            os.write(jsonObject.getBytes());
            os.flush();
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) 
                responseCode = -1000;
            // Unlike doGet, the status is stored before the 200 check. A non-200 reply keeps its
            // code, and on 200 the bean is either replaced by the parsed one or set to 210.
            responseBean.setCode(responseCode);
            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = null;
                String content = "";
                while ((line = reader.readLine()) != null) {
                    content += line;         
                }  
                if(content.isEmpty())
                {
                    responseBean.setCode(210);
                    responseBean.setMsg("数据请求发生异常！");
                }
                else
                  responseBean = GsonUtils.parseResponse(content,clazz);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseBean.setCode(-1002);
        } catch (IOException e) {
            e.printStackTrace();
            responseBean.setCode(-1003);
        }finally{
            if(connection != null)
                    connection.disconnect();
        }
             
        return responseBean;
    }
    
    /**
     * 上传多张图片接口
     * @param requestBean 请求数据
     * @param clazz  对象结构
     * @return  信息
     */
    public static ResponseBean<?> uploadImages(RequestBean requestBean, Class<?> clazz) {
        HttpURLConnection connection = null;
        ResponseBean<?> responseBean = new ResponseBean<Object>();
        // The boundary separates the form parts, and the closing delimiter written after the loop
        // spells it out again as a literal, so the two must change together.
        String BOUNDARY = "---------7d4a6d158c9"; //数据分隔线
        DataOutputStream fous = null;
        try{
            String urlString = URL_API;
            
            urlString=buildUrl(requestBean,urlString);
            
            URL url = new URL(urlString);
          
            connection = (HttpURLConnection) url.openConnection();
            // Chunked streaming sends the body in 128 KB chunks as it is written, so the files
            // need not be buffered in memory to learn the length. Upload timeouts are longer than
            // for doGet and doPost: 10 s to connect and 30 s to read.
            connection.setChunkedStreamingMode(128 * 1024);// 128K  
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");//POST方式提交
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("User-agent", "android_lcx.6cx");
            connection.setRequestProperty("Charsert", "utf-8");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);  
                      
            fous = new DataOutputStream(connection.getOutputStream());
             
            // The inner bean must be an UploadRequestBean with a non-null list. A
            // ClassCastException or NullPointerException here is not caught and leaves the method,
            // though finally still disconnects.
            List<String> list = ((UploadRequestBean)requestBean.getBsrqBean()).getList();
            // The files are sent from this copy of the caller's list, in the list's order.
            List<String> imageList = new ArrayList<String>();
            for(String item:list)
            {
            	imageList.add(item);
            }
            for (String file: imageList) {  
                File img = new File(file);  
                // Each file becomes one part named "img[]" with its own filename, so the server
                // sees all files under one repeated field. An empty list sends only the closing
                // delimiter.
                StringBuilder head = new StringBuilder();  
                head.append("--");  
                head.append(BOUNDARY);  
                head.append("\r\n");  
                head.append("Content-Disposition: form-data;name=\"img[]\";filename=\"");//开始读取一个文件  
                head.append(img.getName());  
                head.append("\"");  
                head.append("\r\n");  
                head.append("Content-Type:multipart/form-data");  
                head.append("\r\n");  
                head.append("\r\n");  
                fous.write(head.toString().getBytes());  
                DataInputStream fin = new DataInputStream(new FileInputStream(img));  
                // Files are copied through a buffer of 8190 bytes (8 * 1024 - 2), one read at a
                // time, so no file is loaded whole.
                int bufferSize = 8 * 1024 - 2;  
                byte[] buffer = new byte[bufferSize];  
                int length = 0;  
                // A missing or unreadable file throws IOException, which ends the whole upload
                // with code -1003; the file is closed either way.
                try {
                    while ((length = fin.read(buffer)) != -1) {  
                        fous.write(buffer, 0, length);  
                    }  
                } finally {
                    fin.close();  
                }
                // This CRLF ends the part's data, so the next boundary line starts on a line of
                // its own.
                fous.write("\r\n".getBytes());  
            } 
           
            // This literal is "--" + BOUNDARY + "--", the closing delimiter that ends the
            // multipart body. flush pushes the remaining bytes out before the status is read.
            fous.write("\r\n-----------7d4a6d158c9--\r\n".getBytes());
            fous.flush();
            
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) 
                responseCode = -1000;
            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = null;
                String content = "";
                while ((line = reader.readLine()) != null) {
                    content += line;         
                }  
                
                if(content.isEmpty())
                {
                    responseBean.setCode(210);
                    responseBean.setMsg("数据请求发生异常！");
                }
                else
                  responseBean = GsonUtils.parseResponse(content,clazz);
            }
            else
                responseBean.setCode(responseCode);
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseBean.setCode(-1002);
        } catch (IOException e) {
            e.printStackTrace();
            responseBean.setCode(-1003);
        }finally{
            if(connection != null)
                connection.disconnect();
            // The output stream is closed after disconnect, and its own IOException is only
            // logged, so a failed close never changes the returned code.
            if(fous != null)
                try {
                    fous.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
       
        return responseBean;
    }

    
    /**
     * 图片类型接口上传
     * @param requestBean 请求数据
     * @param clazz  对象结构
     * @return  信息
     */
    public static ResponseBean<?> uploadImagesWithType(RequestBean requestBean, Class<?> clazz) {
        HttpURLConnection connection = null;
        ResponseBean<?> responseBean = new ResponseBean<Object>();
        String BOUNDARY = "---------7d4a6d158c9"; //数据分隔线
        DataOutputStream fous = null;
        try{
            String urlString = URL_API;
            
            urlString=buildUrl(requestBean,urlString);
            
            URL url = new URL(urlString);
          
            connection = (HttpURLConnection) url.openConnection();
            connection.setChunkedStreamingMode(128 * 1024);// 128K  
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");//POST方式提交
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("User-agent", "android_lcx.6cx");
            connection.setRequestProperty("Charsert", "utf-8");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);  
                      
            fous = new DataOutputStream(connection.getOutputStream());  
            // The same cast and null-list rule as in uploadImages applies here, with the same
            // uncaught exceptions.
            UploadRequestBean uploadRequestBean =  ((UploadRequestBean)requestBean.getBsrqBean());
            // The first part is a plain form field named "act" whose value is getType(), written
            // before any image part.
            StringBuilder head = new StringBuilder();  
            head.append("--");  
            head.append(BOUNDARY);  
            head.append("\r\n");  
            head.append("Content-Disposition: form-data;name=\"act\""); 
            head.append("\r\n");  
            head.append("\r\n");  
            // StringBuilder.append writes a null value as the text "null", so a null type is sent
            // that way.
            head.append(uploadRequestBean.getType());  
            head.append("\r\n");  
            fous.write(head.toString().getBytes());  
            List<String> list = uploadRequestBean.getList();
            List<String> imageList = new ArrayList<String>();
            for(String item:list)
            {
            	// Each path is passed with its file name to BitmapUtils.compressImage. The path it
            	// returns, not the original, is what gets uploaded, so each part's filename comes
            	// from the returned path.
            	String catchPath = BitmapUtils.compressImage(item,FileUtils.getFileName(item));
            	imageList.add(catchPath);
            }
            for (String file: imageList) {  
                File img = new File(file);  
                StringBuilder imageHead = new StringBuilder();  
                imageHead.append("--");  
                imageHead.append(BOUNDARY);  
                imageHead.append("\r\n");  
                imageHead.append("Content-Disposition: form-data;name=\"img[]\";filename=\"");//开始读取一个文件  
                imageHead.append(img.getName());  
                imageHead.append("\"");  
                imageHead.append("\r\n");  
                imageHead.append("Content-Type:multipart/form-data");  
                imageHead.append("\r\n");  
                imageHead.append("\r\n");  
                fous.write(imageHead.toString().getBytes());  
                // A failure opening or reading one of the returned files ends the whole upload
                // with code -1003; the file stream is closed by the inner finally either way.
                DataInputStream fin = new DataInputStream(new FileInputStream(img));  
                int bufferSize = 8 * 1024 - 2;  
                byte[] buffer = new byte[bufferSize];  
                int length = 0;  
                try {
                    while ((length = fin.read(buffer)) != -1) {  
                        fous.write(buffer, 0, length);  
                    }  
                } finally {
                    fin.close();  
                }
                fous.write("\r\n".getBytes());  
            } 
           
            // This is the same closing delimiter as in uploadImages, and it must match BOUNDARY in
            // the same way.
            fous.write("\r\n-----------7d4a6d158c9--\r\n".getBytes());
            fous.flush();
            
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) 
                responseCode = -1000;
            if(responseCode == HttpURLConnection.HTTP_OK){
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = null;
                String content = "";
                while ((line = reader.readLine()) != null) {
                    content += line;         
                }  
                
                if(content.isEmpty())
                {
                    responseBean.setCode(210);
                    responseBean.setMsg("数据请求发生异常！");
                }
                else
                  responseBean = GsonUtils.parseResponse(content,clazz);
            }
            else
                responseBean.setCode(responseCode);
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseBean.setCode(-1002);
        } catch (IOException e) {
            e.printStackTrace();
            responseBean.setCode(-1003);
        }finally{
            if(connection != null)
                connection.disconnect();
            if(fous != null)
                try {
                    fous.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
       
        return responseBean;
    }
    
}
