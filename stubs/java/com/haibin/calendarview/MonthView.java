// Stand-in for haibin CalendarView (com.haibin.calendarview.MonthView), which no registry serves: draws a month as a
// 6x7 grid, calling the subclass hooks for each day cell in the library's order, reports taps on a day and pages
// the month on a horizontal swipe.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    static final int LINE_COUNT = 6;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;

    List<Calendar> mItems = new ArrayList<>();
    int mCurrentItem = -1;
    CalendarView mParent;
    private float mX;
    private float mY;

    public MonthView(Context context) {
        super(context);
        // Text sizes and colours are fixed here; the library sets these paints from the
        // CalendarView's text size and colour attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        initTextPaint(mCurDayTextPaint, Color.RED, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(0x50CFCFCF);
        // Cell height is a fixed 56dp in this stub; the library takes it from the calendar_height
        // attribute.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick();
            }
        });
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        // A horizontal swipe longer than a cell pages the month, as the library's month pager does: left = next.
        float dx = event.getX() - mX;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mParent != null && mItemWidth > 0
                && Math.abs(dx) > mItemWidth && Math.abs(dx) > Math.abs(event.getY() - mY)) {
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(event);
            if (dx < 0) {
                mParent.scrollToNext();
            } else {
                mParent.scrollToPre();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void onDayClick() {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return;
        }
        int column = Math.min(6, (int) (mX / mItemWidth));
        int row = (int) (mY / mItemHeight);
        int index = row * 7 + column;
        if (mParent != null && row < LINE_COUNT && index < mItems.size()) {
            mParent.onDayClick(mItems.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                mItemHeight * LINE_COUNT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        int d = 0;
        for (int i = 0; i < LINE_COUNT; i++) {
            for (int j = 0; j < 7; j++) {
                if (d >= mItems.size()) {
                    return;
                }
                draw(canvas, mItems.get(d), i, j, d);
                ++d;
            }
        }
    }

    private void draw(Canvas canvas, Calendar calendar, int i, int j, int d) {
        int x = j * mItemWidth;
        int y = i * mItemHeight;
        onLoopStart(x, y);
        boolean isSelected = d == mCurrentItem;
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            boolean isDrawSelected = false;
            if (isSelected) {
                isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
            }
            if (isDrawSelected || !isSelected) {
                onDrawScheme(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    /**
     * @return true to also draw the scheme of a selected day
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);
}
