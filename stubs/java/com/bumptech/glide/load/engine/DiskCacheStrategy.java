// Stands in for the image loading library's disk cache setting
// com.bumptech.glide.load.engine.DiskCacheStrategy. The loader stand-in always keeps downloads on disk.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
