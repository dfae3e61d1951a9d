/*
 * Manages image subfolders under the app's image cache directory and shrinks a picture into a JPEG
 * there. compressToFile first reads only the bounds to pick a power-of-two sample size, then
 * decodes with it. It scales any remaining overshoot down to 1280 px on the longest side and
 * writes the result into the compress subfolder.
 */
package com.brivodor.myrec.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片目录与压缩
 */
public class ImageUtils {
    private final static String DIR_TAKE = "take";
    private final static String DIR_COMPRESS = "compress";
    /**
     * 压缩后最长边(px)
     */
    private final static int MAX_SIDE = 1280;
    private final static int QUALITY = 80;

    /**
     * 拍照/相册图片存放目录, 位于 FileProvider 公开的路径下(res/xml/file_paths.xml)
     */
    public static File getTakeDir(Context context) {
        return makeDir(new File(FileUtils.imageCacheDir(context), DIR_TAKE));
    }

    /**
     * images 下的指定子目录
     */
    public static File getImageDir(Context context, String name) {
        return makeDir(new File(FileUtils.imageCacheDir(context), name));
    }

    /**
     * 按最长边缩放并以JPEG写到 images/compress 下, 返回新文件
     */
    public static File compressToFile(Activity activity, File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles the sample while halving once more would still leave the longest side at 1280 or
        // more: 4000 px wide gives sample 2 (2000 px), since 4 would give 1000. If the bounds pass
        // cannot read the file, the sizes are negative, the loop does not run, and the full decode
        // below returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Can not decode image: " + file.getPath());
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // Keeps the aspect ratio in integer pixels: 2000 by 1500 becomes 1280 by 960.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() * MAX_SIDE / side, bitmap.getHeight() * MAX_SIDE / side, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is replaced, so photo.png becomes photo.jpg, and a name whose
        // only dot is its first character is kept whole. Two inputs with the same base name write
        // to the same file, with the later one overwriting.
        File out = new File(getImageDir(activity, DIR_COMPRESS), (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            // Recycled in finally so the bitmap's memory is released even when writing fails; the
            // caller only receives the file.
            bitmap.recycle();
        }
        return out;
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
