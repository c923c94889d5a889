// Stands in for the image loading library's entry point com.bumptech.glide.Glide: a thin front
// over the one loader in com.image.loader.ImageLoader. with(Context) starts a load; load names the
// picture; placeholder is shown first; a() and d() are display options the loader does not need;
// into(ImageView) starts it. getPhotoCacheDir(Context) gives the disk cache folder.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.image.loader.ImageLoader;

import java.io.File;

public class Glide {

    private final ImageLoader loader;

    Glide(ImageLoader loader) {
        this.loader = loader;
    }

    public static Glide with(Context context) {
        return new Glide(ImageLoader.with(context));
    }

    public static File getPhotoCacheDir(Context context) {
        return ImageLoader.cacheDir(context);
    }

    /** An address, given as a String or any object whose text is one. */
    public Request load(Object model) {
        // Every model becomes its toString text. A resource id passed as an Integer therefore
        // turns into a bare number that the loader reads as a file path, and the load fails. Glide
        // itself loads such an id as a resource.
        return new Request(loader.load(model == null ? null : model.toString()));
    }

    public static class Request {
        private final ImageLoader.Request request;

        Request(ImageLoader.Request request) {
            this.request = request;
        }

        public Request placeholder(int resId) {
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

        public void into(ImageView view) {
            request.into(view);
        }
    }
}
