/*
 * Draws a radar chart from two kinds of stored state. The titles fix how many axes there are,
 * spaced evenly clockwise from twelve o'clock. Each data set is a colour with an array of levels.
 * setTitles and addData only store into the lists and call invalidate, and onDraw rebuilds the
 * picture from them on each pass: web rings and axes first, then titles, then each data polygon on
 * top. mColors and mDatas are parallel lists, and a set's colour is the key addData uses to find
 * and replace it.
 */
package com.brivodor.lib.cobweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar ("cobweb") chart: one axis per title, a web of LEVEL_RINGS rings, and one coloured polygon per data set.
 * Values are levels from 0 to MAX_LEVEL (the quota levels 1-10), drawn proportionally along each axis.
 */
public class CobwebView extends View {
    /**
     * onDraw clamps values into 0..MAX_LEVEL, so a value of 10 reaches the end of its axis and 5
     * reaches halfway.
     */
    private static final int MAX_LEVEL = 10;
    /**
     * Ring k sits at radius * k / LEVEL_RINGS, so with MAX_LEVEL 10 each ring marks two levels: a
     * value of 4 lands on the second ring.
     */
    private static final int LEVEL_RINGS = 5;
    private static final int WEB_COLOR = Color.parseColor("#DDDDDD");
    private static final int TITLE_COLOR = Color.parseColor("#666666");

    private final List<String> mTitles = new ArrayList<>();
    /**
     * addData keeps mColors and mDatas in step: index d of one belongs to index d of the other,
     * and onDraw walks both together.
     */
    private final List<Integer> mColors = new ArrayList<>();
    private final List<int[]> mDatas = new ArrayList<>();

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every ring and every data polygon; each use starts with reset() so no
     * earlier shape carries over.
     */
    private final Path mPath = new Path();

    public CobwebView(Context context) {
        this(context, null);
    }

    public CobwebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CobwebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(WEB_COLOR);
        mWebPaint.setStrokeWidth(dp(1));
        mTitlePaint.setColor(TITLE_COLOR);
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mDataPaint.setStrokeWidth(dp(2));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One axis per title, clockwise from the top.
     */
    public void setTitles(List<String> titles) {
        mTitles.clear();
        if (titles != null) {
            mTitles.addAll(titles);
        }
        invalidate();
    }

    /**
     * Adds a data set drawn in the given colour; values[i] belongs to the i-th title. A set added again with the same
     * colour replaces the earlier one, so a reload does not stack polygons.
     */
    public void addData(int color, int[] values) {
        // The colour is boxed and compared by value, so the same colour finds the set already
        // stored at that index and keeps its drawing order.
        int index = mColors.indexOf(color);
        if (index >= 0) {
            mDatas.set(index, values);
        } else {
            mColors.add(color);
            mDatas.add(values);
        }
        invalidate();
    }

    /**
     * The angle 2π·axis/count runs clockwise from the top: with count 4, axis 1 gives π/2 and x =
     * cx + radius, the right-hand end.
     */
    private float axisX(float cx, float radius, int axis, int count) {
        return cx + (float) (radius * Math.sin(2 * Math.PI * axis / count));
    }

    /**
     * Screen y grows downward, so the cosine is subtracted: axis 0 lands at cy - radius, straight
     * above the centre.
     */
    private float axisY(float cy, float radius, int axis, int count) {
        return cy - (float) (radius * Math.cos(2 * Math.PI * axis / count));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles.size();
        if (count == 0) {
            return;
        }
        float textSize = mTitlePaint.getTextSize();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Leaves room for the titles, two text sizes across and one and a half vertically: a 300
        // by 300 px area with 30 px text gives min(150 - 60, 150 - 45) = 90.
        float radius = Math.min(width / 2f - textSize * 2, height / 2f - textSize * 1.5f);
        // A view too small for that margin draws nothing rather than a web of zero or negative
        // size.
        if (radius <= 0) {
            return;
        }

        // The web: LEVEL_RINGS polygons and the axes.
        for (int ring = 1; ring <= LEVEL_RINGS; ring++) {
            float r = radius * ring / LEVEL_RINGS;
            mPath.reset();
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    mPath.moveTo(axisX(cx, r, i, count), axisY(cy, r, i, count));
                } else {
                    mPath.lineTo(axisX(cx, r, i, count), axisY(cy, r, i, count));
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, axisX(cx, radius, i, count), axisY(cy, radius, i, count), mWebPaint);
        }

        // Titles just outside the end of each axis.
        Paint.FontMetrics fm = mTitlePaint.getFontMetrics();
        float titleRadius = radius + textSize;
        for (int i = 0; i < count; i++) {
            float x = axisX(cx, titleRadius, i, count);
            // drawText puts the baseline at y; ascent is negative and descent positive, so
            // subtracting their mean centres the text on the point.
            float y = axisY(cy, titleRadius, i, count) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mTitles.get(i), x, y, mTitlePaint);
        }

        // Data sets: a translucent fill and a solid outline in the set's colour.
        for (int d = 0; d < mDatas.size(); d++) {
            int[] values = mDatas.get(d);
            int color = mColors.get(d);
            mPath.reset();
            for (int i = 0; i < count; i++) {
                // A null array, or one shorter than the titles, counts as 0 on the missing axes,
                // which puts those vertices at the centre.
                int value = values != null && i < values.length ? values[i] : 0;
                // Example: 7 gives 0.7 of the radius, 15 is clamped to the full radius, and -3 to
                // the centre.
                float r = radius * Math.max(0, Math.min(value, MAX_LEVEL)) / MAX_LEVEL;
                if (i == 0) {
                    mPath.moveTo(axisX(cx, r, i, count), axisY(cy, r, i, count));
                } else {
                    mPath.lineTo(axisX(cx, r, i, count), axisY(cy, r, i, count));
                }
            }
            mPath.close();
            mDataPaint.setStyle(Paint.Style.FILL);
            // Keeps the set's RGB and forces alpha to 0x55, about a third opaque, so the web and
            // earlier sets show through; the opaque outline is drawn afterwards, on top.
            mDataPaint.setColor((color & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(mPath, mDataPaint);
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setColor(color);
            canvas.drawPath(mPath, mDataPaint);
        }
    }
}
