// Stands in for the image loading library the app reaches as com.image.loader.ImageLoader (and,
// through a thin front, as com.bumptech.glide.Glide). One small loader: into(ImageView) shows
// the placeholder first, then reads the picture off the main thread (HTTP GET, a local file or a
// content: uri), keeps downloads in a disk cache folder and decoded bitmaps in memory, and sets the
// result on the main thread if the view still wants that address.
package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static ImageLoader instance;

    private final Context context;
    private final LruCache<String, Bitmap> memory;
    private final ExecutorService workers = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The address each view waits for; touched on the main thread only. */
    private final Map<View, String> wanted = new WeakHashMap<View, String>();
    private final int maxSide;

    private ImageLoader(Context context) {
        this.context = context;
        memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        maxSide = Math.max(1024, Math.max(dm.widthPixels, dm.heightPixels));
    }

    public static synchronized ImageLoader get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the singleton, which drops its memory cache and
        // any pending loads. Glide keeps a single instance for the process.
        if (instance == null || instance.context != app) {
            instance = new ImageLoader(app);
        }
        return instance;
    }

    /**
     * This ignores the context's lifecycle, so loads are not paused or cancelled when an activity
     * stops. Glide.with ties requests to the activity or fragment lifecycle.
     */
    public static ImageLoader with(Context context) {
        return get(context);
    }

    /** Drops any pending load for the view and clears its picture. */
    public static void clear(View view) {
        if (instance != null) {
            instance.wanted.remove(view);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }

    /** The disk cache folder. */
    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        return dir;
    }

    public Request load(String address) {
        return new Request(this, address);
    }

    /**
     * This runs on any thread. Glide's clearMemory must be called on the main thread.
     */
    public void clearMemory() {
        memory.evictAll();
    }

    /**
     * This deletes files on whatever thread calls it. Glide's clearDiskCache throws unless it is
     * called off the main thread.
     */
    public void clearDiskCache() {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static class Request {
        private final ImageLoader loader;
        private final String address;
        private int placeholder;
        private int error;

        Request(ImageLoader loader, String address) {
            this.loader = loader;
            this.address = address;
        }

        /** Pictures are always scaled down to at most the screen size. */
        public Request fit() {
            return this;
        }

        public Request error(int resId) {
            error = resId;
            return this;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        /** No fade: the picture is simply set. */
        public Request crossFade() {
            return this;
        }

        public void into(ImageView view) {
            loader.start(address, placeholder, error, view);
        }
    }

    private void start(final String address, int placeholder, final int error, final ImageView view) {
        if (TextUtils.isEmpty(address)) {
            wanted.remove(view);
            showResource(view, error != 0 ? error : placeholder);
            return;
        }
        Bitmap cached = memory.get(address);
        if (cached != null) {
            wanted.remove(view);
            view.setImageBitmap(cached);
            return;
        }
        showResource(view, placeholder);
        // The earlier load for this view keeps running, and its result is dropped when delivered
        // because the address no longer matches. Glide instead clears the view's previous request.
        wanted.put(view, address);
        workers.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = fetch(address);
                } catch (IOException | RuntimeException e) {
                    Log.w("ImageLoader", "cannot load " + address, e);
                }
                if (bitmap != null) {
                    memory.put(address, bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!address.equals(wanted.get(view))) {
                            return;
                        }
                        wanted.remove(view);
                        if (result != null) {
                            view.setImageBitmap(result);
                        } else if (error != 0) {
                            view.setImageResource(error);
                        }
                    }
                });
            }
        });
    }

    private static void showResource(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private Bitmap fetch(String address) throws IOException {
        if (address.startsWith("http://") || address.startsWith("https://")) {
            File file = new File(cacheDir(context), cacheName(address));
            if (!file.exists()) {
                download(address, file);
            }
            return decode(readAll(new java.io.FileInputStream(file)));
        }
        if (address.startsWith("content:") || address.startsWith("android.resource:")) {
            return decode(readAll(context.getContentResolver().openInputStream(Uri.parse(address))));
        }
        String path = address.startsWith("file://") ? Uri.parse(address).getPath() : address;
        return decode(readAll(new java.io.FileInputStream(path)));
    }

    private static String cacheName(String address) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(address.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void download(String address, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            File part = new File(file.getPath() + ".part");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot store " + file);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no stream");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Pictures are sized to the screen's longer side (at least 1024 pixels), halving until they
     * fit. Glide downsamples to the target view's size instead.
     */
    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
