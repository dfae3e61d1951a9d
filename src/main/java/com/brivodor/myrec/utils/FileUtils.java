/*
 * Checks the storage read permission and resolves an "images" subdirectory inside the app's
 * internal cache directory, creating it when needed.
 */
package com.brivodor.myrec.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

import java.io.File;

public class FileUtils {
    private final static String DIR_IMAGE = "/images";

    /**
     * 判断文件读取权限
     *
     * @return true就是有对应权限
     */
    public static boolean hasFilePermissions(Activity activity) {
        // Only READ_EXTERNAL_STORAGE is checked; write permission is not considered.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, Consumer<Boolean> consumer) {

    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * Creates the directory if it is absent. If something exists at that path but is not a
     * directory, it is deleted and a directory is made in its place, so callers get a directory
     * path whenever creation succeeds.
     */
    public static File imageCacheDir(Context context) {
        File appCachePath = new File(getCacheDir(context), DIR_IMAGE);
        if (!appCachePath.exists()) {
            appCachePath.mkdirs();
        }
        if (!appCachePath.isDirectory()) {
            appCachePath.delete();
            appCachePath.mkdirs();
        }
        return appCachePath;
    }
}
