/*
 * Draws each day cell of a month grid for the calendar library's MonthView. A cell gets divider
 * lines on its bottom and right edges, the day number in its upper third, a filled background when
 * it is selected or is today, and up to three flame icons taken from a numeric scheme. In the draw
 * hooks, x and y are the cell's top-left corner, as the rectangles drawn from them show, and the
 * cell size comes from mItemWidth and mItemHeight. The three flame bitmaps are decoded once in the
 * constructor and reused for every cell.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.brivodor.myrec.R;

public class CustomMonthView extends MonthView {
    /**
     * Plain Paint used for the cell divider lines; no colour or width is set on it.
     */
    private Paint mLinePaint = new Paint();
    private Bitmap mFireSmall, mFireMid, mFireLarge;
    private Paint mFirePaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);

        mFirePaint.setAntiAlias(true);
        mFirePaint.setStyle(Paint.Style.FILL);

        initBitmap();
    }

    private void initBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //decode格式
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        //计算缩放比例
        int scaleX = caculateSampleSize(options.outWidth, mItemWidth / 3);
        int scaleY = caculateSampleSize(options.outHeight, mItemHeight / 2);
        options.inSampleSize = scaleX > scaleY ? scaleX : scaleY;

        mFireSmall = BitmapFactory.decodeResource(getResources(), R.drawable.img_fire_s);
        mFireMid = BitmapFactory.decodeResource(getResources(), R.drawable.img_fire_m);
        mFireLarge = BitmapFactory.decodeResource(getResources(), R.drawable.img_fire_l);
    }

    /**
     * Returns a power-of-two scale, doubling it while half the source length divided by the scale
     * still exceeds the target. Example: outLen 400 and trgLen 50 give half = 200; 200 > 50 makes
     * it 2, 100 > 50 makes it 4, and 50 is not greater, so 4 is returned. A source no longer than
     * the target returns 1.
     */
    private int caculateSampleSize(int outLen, int trgLen) {
        int scale = 1;
        if (outLen > trgLen) {
            int half = outLen / 2;
            while ((half / scale) > trgLen) {
                scale *= 2;
            }
        }
        return scale;
    }

    @Override
    protected void onPreviewHook() {
    }

    /**
     * 点选样式
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // mSelectedPaint is shared with onDrawText, so its colour is set on every call rather than
        // assumed. Today gets the darker fill and any other selected day the lighter one.
        if (!calendar.isCurrentDay()) {
            mSelectedPaint.setColor(Color.parseColor("#c3a395"));
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        } else {
            mSelectedPaint.setColor(Color.parseColor("#88482C"));
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
        }
        return true;
    }

    /**
     * 标记点样式
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The lower half of the cell is split into three columns, each mItemWidth / 3 wide, one
        // for each decimal digit of the scheme.
        int sub = mItemWidth / 3;
        y = y + mItemHeight / 2;
        String scheme = calendar.getScheme();
        try {
            // The scheme must parse as an integer. Its hundreds, tens and units digits each pick
            // the icon for one column. For "274", 2 draws the small flame in the first column, 7
            // the large one in the second and 4 the medium one in the third. With 1234 the first
            // column gets 12, which is a large flame. A null or non-numeric scheme draws nothing.
            int schemeInt = Integer.valueOf(scheme);
            drawBitmap(canvas, y, x, schemeInt / 100);
            drawBitmap(canvas, y, x + sub, (schemeInt % 100) / 10);
            drawBitmap(canvas, y, x + sub * 2, schemeInt % 10);
        } catch (NumberFormatException e) {
            //不需要进行任何处理
        }
    }

    /**
     * Takes y before x, matching the calls above. Levels map to icons as follows: below 1 draws
     * nothing, 1 to 3 the small flame, 4 to 6 the medium one, 7 and above the large one.
     */
    private void drawBitmap(Canvas canvas, int y, int x, int schemeInt) {
        if (schemeInt < 1) {
            return;
        } else if (schemeInt <= 3) {
            canvas.drawBitmap(mFireSmall, x, y, mFirePaint);
        } else if (schemeInt <= 6) {
            canvas.drawBitmap(mFireMid, x, y, mFirePaint);
        } else {
            canvas.drawBitmap(mFireLarge, x, y, mFirePaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The number starts a third of the way across the cell and 10 pixels below its upper
        // third.
        int textX = x + mItemWidth / 3;
        int textY = y + mItemHeight / 3 + 10;
        //底部和右侧分割线
        canvas.drawLine(x, y + mItemHeight, x + mItemWidth, y + mItemHeight, mLinePaint);
        canvas.drawLine(x + mItemWidth, y, x + mItemWidth, y + mItemHeight, mLinePaint);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    textX,
                    textY,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            // Today keeps the dark fill even when it is not selected, and its number uses the
            // selected-text paint, as on a selected cell.
            mSelectedPaint.setColor(Color.parseColor("#88482C"));
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);

            canvas.drawText(String.valueOf(calendar.getDay()),
                    textX,
                    textY,
                    mSelectTextPaint);
        } else {
            // Only cells that are neither selected nor today reach this branch, so the paint
            // chosen depends on whether the day falls in the current month.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    textX,
                    textY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
