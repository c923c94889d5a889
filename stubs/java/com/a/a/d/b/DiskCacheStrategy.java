// Stands in for the image loading library's disk cache setting com.a.a.d.b.DiskCacheStrategy.
// The loader stand-in always keeps downloads on disk.
package com.a.a.d.b;

public enum DiskCacheStrategy {
    ALL
}
