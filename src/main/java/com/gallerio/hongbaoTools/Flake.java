/*
 * Creates one falling, spinning sprite with a random size, start position, fall speed and spin,
 * and scales its bitmap to that size. The width range is wider when the display is at least 1080
 * pixels wide. Height follows the source aspect ratio plus a fixed offset.
 */
package com.gallerio.hongbaoTools;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import java.util.WeakHashMap;

public class Flake {
    float x, y;
    float rotation;
    float spinSpeed;
    float fallSpeed;

    int width;
    int height;


    Bitmap bitmap;
    static WeakHashMap<Bitmap, SparseArray<Bitmap>> bitmapCache = new WeakHashMap<Bitmap, SparseArray<Bitmap>>();

    static Flake create(float totalWidth, Bitmap bitmap,Context context) {
        Flake flake = new Flake();

        DisplayMetrics dm = DvAppUtil.getDisplayMetrics(context);
        if(dm.widthPixels>=1080) {
            flake.width = (int) (30 + 100 * (float) Math.random());
            // Example: width 80 and a 100×120 source give a height of 20 + 80 × 1.2 = 116.
            flake.height = (int) (20 + flake.width * ((float) bitmap.getHeight() / bitmap.getWidth()));
        }else{
            flake.width = (int) (30 + 50 * (float) Math.random());
            flake.height = (int) (10 + flake.width * ((float) bitmap.getHeight() / bitmap.getWidth()));
        }
        // x stays within 0 to totalWidth − width, so the whole sprite starts inside the view
        // horizontally.
        flake.x = (float) Math.random() * (totalWidth - flake.width);
        // The sprite starts between two heights and one height above the top edge, so it slides
        // into view.
        flake.y = 0 - (flake.height + (float) Math.random() * flake.height);
        // fallSpeed is 50 to 200 and spinSpeed is −45 to 45 per time unit of the caller; rotation
        // starts within ±90 degrees.
        flake.fallSpeed = 50 + (float) Math.random() * 150;
        flake.rotation = (float) Math.random() * 180 - 90;
        flake.spinSpeed = (float) Math.random() * 90 - 45;
        // Flakes of one source bitmap and equal width share one scaled bitmap.
        SparseArray<Bitmap> scaled=bitmapCache.get(bitmap);
        if(scaled==null){
            scaled=new SparseArray<Bitmap>();
            bitmapCache.put(bitmap,scaled);
        }
        flake.bitmap=scaled.get(flake.width);
        if(flake.bitmap==null){
            flake.bitmap=Bitmap.createScaledBitmap(bitmap, flake.width, flake.height, true);
            scaled.put(flake.width,flake.bitmap);
        }
        return flake;
    }

}
