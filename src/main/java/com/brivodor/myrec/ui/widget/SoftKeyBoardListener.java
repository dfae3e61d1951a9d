/*
 * Watches the activity's decor view through a global layout listener and compares each new visible
 * window height with a stored baseline. A drop of more than MIN_KEYBOARD_HEIGHT is reported as the
 * keyboard showing, a rise of that much as the keyboard hiding, and the baseline then moves to the
 * new height. All state is static, so setListener first detaches any earlier registration.
 */
package com.brivodor.myrec.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard showing and hiding from changes of the window's visible height.
 * One listener at a time: setListener replaces the previous one.
 */
public class SoftKeyBoardListener {
    /**
     * A visible-height change smaller than this (px) is not taken as the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private static View sRootView;
    private static ViewTreeObserver.OnGlobalLayoutListener sLayoutListener;
    private static OnSoftKeyBoardChangeListener sListener;
    private static int sVisibleHeight;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        removeListener();
        sListener = listener;
        sRootView = activity.getWindow().getDecorView();
        sVisibleHeight = 0;
        sLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                sRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout after setListener records the baseline and makes no callback.
                if (sVisibleHeight == 0) {
                    sVisibleHeight = visibleHeight;
                    return;
                }
                // E.g. baseline 1920 and new height 1100: the 820 px drop calls keyBoardShow(820)
                // and 1100 becomes the baseline; a later return to 1920 calls keyBoardHide(820).
                if (sVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (sListener != null) {
                        sListener.keyBoardShow(sVisibleHeight - visibleHeight);
                    }
                    sVisibleHeight = visibleHeight;
                } else if (visibleHeight - sVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (sListener != null) {
                        sListener.keyBoardHide(visibleHeight - sVisibleHeight);
                    }
                    sVisibleHeight = visibleHeight;
                }
            }
        };
        sRootView.getViewTreeObserver().addOnGlobalLayoutListener(sLayoutListener);
    }

    public static void removeListener() {
        if (sRootView != null && sLayoutListener != null) {
            sRootView.getViewTreeObserver().removeOnGlobalLayoutListener(sLayoutListener);
        }
        // Clearing the static references stops them holding the activity's decor view.
        sRootView = null;
        sLayoutListener = null;
        sListener = null;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
