/*
 * Shows messages through one reused Toast and drops a repeat of the last shown message if it comes
 * within 500 ms.
 */
package com.brivodor.myrec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具类，用于发起Toast请求，避免重复的请求累积。
 */
public class ToastUtils {

    private static Toast mToast;

    private static long mLastTime = 0;
    private static String mLastMsg = null;

    public static void show(Context context, String message) {
        Logg.d(String.format("=======> ToastUtils.show==== %s", message));
        long currentTime = System.currentTimeMillis();
        // The timer and last message are updated only when a toast is shown. So for "Saved" shown
        // at t=1000 ms, a repeat at 1300 is dropped, and another at 1600 is shown because 600 ms
        // have passed since 1000.
        if (mLastMsg != null && mLastMsg.equals(message) && (currentTime - mLastTime) < 500) {
            //屏蔽500毫秒内相同的消息
            return;
        }
        mLastTime = currentTime;
        mLastMsg = message;

        if (mToast == null) {
            // Built from the application context so the static field does not keep the caller's
            // Activity.
            mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        // Messages longer than 15 characters get the long duration; shorter or empty ones get the
        // short duration.
        if (!TextUtils.isEmpty(message) && message.length() > 15) {
            mToast.setDuration(Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
