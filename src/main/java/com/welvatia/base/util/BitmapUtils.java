/*
 * Decodes, sizes and re-encodes bitmaps while keeping memory use down. computeSampleSize turns a
 * pixel budget or a minimum side length into a sample factor, and calculateInSampleSize rounds
 * that factor up. getBitmapSize estimates decoded bytes from bounds and pixel config.
 * compressImage relies on decodeSampledBitmap, which measures the image with bounds-only decodes,
 * lowers the config or raises the sample size until the estimate fits available memory and a
 * 1048576-byte cap, and then decodes the pixels and writes them to a file named by the caller.
 */
package com.welvatia.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.common.MemoryInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static final String TAG = BitmapUtils.class.getSimpleName();

    private BitmapUtils() {

    }

    /**
     * Factors up to 8 are rounded up to a power of two: 3 gives 4 and 5 gives 8. Larger factors
     * are rounded up to a multiple of 8: 28 gives (28 + 7) / 8 * 8 = 32.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int initialSize = computeSampleSize(options, reqWidth, reqHeight);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Bytes are estimated from the bounds: ALPHA_8 uses 1 byte per pixel, ARGB_8888 uses 4, and
     * any other or null config uses 2. A 1000x800 ARGB_8888 image gives 3,200,000.
     */
    public static long getBitmapSize(BitmapFactory.Options options) {
        int bytesPerPixel = 2;
        if (options.inPreferredConfig != null) {
            switch (options.inPreferredConfig) {
                case ALPHA_8:
                    bytesPerPixel = 1;
                    break;
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                default:
                    break;
            }
        }
        return bytesPerPixel * (options.outWidth * options.outHeight);
    }

    /**
     * The file extension is used as an enum constant name. valueOf matches names exactly, so only
     * an extension spelled like a constant (such as "PNG") selects that format; anything else,
     * including an empty extension, falls back to JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(File file) {
        Bitmap.CompressFormat compressFormat;
        try {
            compressFormat = Bitmap.CompressFormat.valueOf(FileUtils.getFileExtension(file.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        return compressFormat;
    }

    public static Bitmap loadStartPageBitmap(String startPageImage) {
        Bitmap bitmap = null;
        // The name given is resolved inside the download/start_page folder under external storage.
        startPageImage = FileUtils.getExternalStoragePath() + "/lcx_qcsh/download/" + "start_page/" + startPageImage;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        options.inSampleSize = calculateInSampleSize(options, -1, 16384);
        options.inJustDecodeBounds = false;
        try {
            FileInputStream fis = new FileInputStream(startPageImage);
            if (fis != null) {
                // The decoded image is scaled to the screen size stored in AppConfig.
                Bitmap decodedBitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
                // A file that does not decode gives no bitmap.
                bitmap = decodedBitmap == null ? null : Bitmap.createScaledBitmap(decodedBitmap, AppConfig.screenWidth, AppConfig.screenHeight, true);
                // createScaledBitmap may hand back the source itself when no scaling is needed
                if (decodedBitmap != null && decodedBitmap != bitmap) {
                    decodedBitmap.recycle();
                }
                fis.close();
            }
        } catch (FileNotFoundException e) {
            // A missing file gives a null bitmap.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the path of the compressed copy. If decoding gives nothing, it returns originalPath
     * unchanged.
     */
    public static String compressImage(String originalPath, String cachePath) {
        String returnPath = originalPath;
        Bitmap scaledBitmap = decodeSampledBitmap(originalPath);
        if (scaledBitmap != null) {
            final String compressPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lcx_qcsh/compress/";
            File file = new File(compressPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(compressPath + cachePath);
            // An existing file with the same cache name is replaced.
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // The output uses quality 100 and the format inferred from the original file's
                // extension, not from cachePath.
                scaledBitmap.compress(getCompressFormat(new File(originalPath)), 100, fos);
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                scaledBitmap.recycle();
            }
            returnPath = file.getAbsolutePath();
        }
        return returnPath;
    }

    /**
     * A value of -1 disables either limit. maxNumOfPixels sets the lower bound
     * ceil(sqrt(w*h/max)): a 4000x3000 image with a budget of 16384 gives ceil(27.06) = 28.
     * minSideLength sets the upper bound min(w/min, h/min), which is 128 when that limit is
     * disabled.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {

        final double width = options.outWidth;
        final double height = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(width * height / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength));

        // If the bounds do not overlap, the pixel budget wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }

    }

    /**
     * Works in stages. A bounds-only pass with ARGB_8888 gives a first estimate. If that estimate
     * is too big, the sample size is halved or the config is switched to RGB_565. If it is still
     * too big, the sample size is raised step by step. Only the last call decodes pixels.
     */
    private static Bitmap decodeSampledBitmap(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);

        long size = getBitmapSize(options);

        // The first check allows 1024000 extra bytes. A 2000x1500 ARGB_8888 image gives 12,000,000
        // - 1,024,000, which is over the cap.
        long originalSize = size - 1024000L;
        if (originalSize >= MemoryInfo.getAvailableMemory() || originalSize >= 1048576L) {
            //调用下GC，看看是否能多释放内存出来
            System.gc();

            //申请内存空间不足，需要适当降低图片质量，以节省内存
            int reqWidth = Math.min(options.outWidth, options.outHeight);
            // When the shorter side is over 1024, the image is sampled by 2 (1500 > 1024 in the
            // example). Smaller images keep full size and drop to 2 bytes per pixel instead.
            if (reqWidth > 1024) {
                options.inSampleSize = 2;
            } else {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            // inJustDecodeBounds is still true here, so this call only refreshes outWidth and
            // outHeight for the new settings.
            BitmapFactory.decodeFile(path, options);
            size = getBitmapSize(options);
        }

        // 文件大于剩下的内存
        if (size >= MemoryInfo.getAvailableMemory() || size >= 1048576L) {
            // The target is the smaller of available memory and 1048576 bytes.
            long suitableSize = Math.min(MemoryInfo.getAvailableMemory(), 1048576L);
            //在图片质量降到最底时还无法满足，这就需要动态缩放图片了。
            int scale = options.inSampleSize > 0 ? options.inSampleSize : 1;
            options.inJustDecodeBounds = true;
            // Each pass raises the sample size by one and measures again until the estimate fits.
            while (size > suitableSize) {
                options.inSampleSize = ++scale;
                BitmapFactory.decodeFile(path, options);
                size = getBitmapSize(options);
            }
            Logger.log(TAG, "after scaled, Image size is (" + size + ")");
        }

        // Only now are pixels decoded, using the config and sample size chosen above.
        options.inJustDecodeBounds = false;
        options.inDither = false;
        // 用inPreferredConfig和inSampleSize进行图片资源的适配
        return BitmapFactory.decodeFile(path, options);
    }

}
