// Stands in for the image loading library's entry point under its called name com.a.a.Glide: a thin
// front over the one loader in com.image.loader.ImageLoader. a(Activity) and c(Context) start a
// load; a(Object)/load(String) name the picture; a(int) is the placeholder; a() and d() are options
// the loader does not need; a(ImageView)/into(ImageView) start it. a(Context) gives the disk cache folder.
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.a.a.d.b.DiskCacheStrategy;
import com.image.loader.ImageLoader;

import java.io.File;

public class Glide {

    private final ImageLoader loader;

    Glide(ImageLoader loader) {
        this.loader = loader;
    }

    /** with(Activity) */
    public static Glide a(Activity activity) {
        return new Glide(ImageLoader.with(activity));
    }

    /** with(Context) */
    public static Glide c(Context context) {
        return new Glide(ImageLoader.with(context));
    }

    /** The disk cache folder. */
    public static File a(Context context) {
        return ImageLoader.cacheDir(context);
    }

    /** load: an address, given as a String or any object whose text is one */
    public Request a(Object model) {
        return new Request(loader.load(model == null ? null : model.toString()));
    }

    public Request load(String address) {
        return a(address);
    }

    public static class Request {
        private final ImageLoader.Request request;

        Request(ImageLoader.Request request) {
            this.request = request;
        }

        /** placeholder */
        public Request a(int resId) {
            request.placeholder(resId);
            return this;
        }

        /** A display option the loader does not need. */
        public Request a() {
            return this;
        }

        /** A display option the loader does not need. */
        public Request d() {
            return this;
        }

        /** Downloads are always kept in the disk cache. */
        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            return this;
        }

        /** into */
        public void a(ImageView view) {
            request.into(view);
        }

        public void into(ImageView view) {
            request.into(view);
        }
    }
}
