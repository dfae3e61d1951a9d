/*
 * Watches for horizontal swipes on a frame layout and reports them to a listener. Every touch
 * event is still passed on unchanged, so child views get their taps and scrolls as usual. On press
 * it records the X position. On release it compares the distance moved with a fixed threshold and
 * calls onSlide with -1 for a rightward swipe and 1 for a leftward one. Nothing is tracked while
 * no listener is set.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivodor.myrec.utils.Logg;

public class CustomFrameLayout extends FrameLayout {

    /**
     * X position of the last press, in view-local pixels, kept from the down event to the up event
     * of one gesture.
     */
    private float mDownX = 0;
    private SlideListener mSlideListener;

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSlideListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // Threshold in pixels, and a move of exactly 200 either way fires nothing. For
                    // example, a press at 100 and a release at 350 give 250, so onSlide(-1) is
                    // sent.
                    int delta = 200;
                    if (ev.getX() - mDownX > delta) {
                        Logg.d("=========> 右滑上一天");
                        mSlideListener.onSlide(-1);
                    } else if (ev.getX() - mDownX < -delta) {
                        Logg.d("=========> 左滑下一天");
                        mSlideListener.onSlide(1);
                    }
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setSlideListener(SlideListener listener) {
        mSlideListener = listener;
    }

    public interface SlideListener {
        void onSlide(int direction);
    }
}
