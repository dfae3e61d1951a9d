/*
 * Draws a row of five star shapes and lets touch choose how many are filled. The constructor sizes
 * stars and gaps from the screen density and builds one star Path inside a star-sized local box.
 * onMeasure reserves room for the row plus padding, and onDraw shifts the canvas to each slot and
 * fills that same path in the on or off colour. onTouchEvent maps the finger's x to a slot and
 * stores the mark that onDraw and getStarMark read; after the first touch the mark stays between 1
 * and 5.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivodor.myrec.R;

/**
 * Star rating bar: five stars in a row. A tap or a drag sets the mark to the star under the
 * finger (1-5). The mark starts at 0.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint mOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Sizes are in pixels: on a density-2 screen a star is 56 px wide and a gap 16 px, so one
     * slot's pitch is 72 px.
     */
    private float mStarSize;
    private float mStarGap;
    private float mStarMark = 0;

    public StarBar(@NonNull Context context) {
        this(context, null);
    }

    public StarBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 28 * density;
        mStarGap = 8 * density;
        mOnPaint.setColor(ContextCompat.getColor(context, R.color.accent));
        mOffPaint.setColor(ContextCompat.getColor(context, R.color.line_light));
        // Must run after mStarSize is set, because the path's radius is taken from it.
        buildStarPath();
    }

    /**
     * The current mark, 0 when nothing was chosen.
     */
    public float getStarMark() {
        return mStarMark;
    }

    private void buildStarPath() {
        float r = mStarSize / 2;
        float inner = r * 0.4f;
        mStarPath.reset();
        // Ten vertices 36 degrees apart, starting straight up at -90 and alternating between the
        // outer radius and an inner radius of 0.4 of it. They are centred at (r, r), so the star
        // fits the top-left size-by-size box that onDraw translates.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = (i % 2 == 0) ? r : inner;
            float x = (float) (r + radius * Math.cos(angle));
            float y = (float) (r + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: with 56 px stars and 16 px gaps that is 344 px plus horizontal
        // padding. resolveSize then lets an exact or at-most spec from the parent win.
        int w = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mStarGap), getPaddingTop());
            // Slots with an index below the mark are filled in the on colour: a mark of 3 colours
            // slots 0 to 2, and a mark of 0 leaves all five off.
            canvas.drawPath(mStarPath, i < mStarMark ? mOnPaint : mOffPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each slot owns its star plus the gap after it. With a 72 px pitch and no
                // padding, x = 150 gives index 2 and mark 3. A touch left of the padding gives
                // index 0 or below and the clamp turns it into 1, while a touch far right clamps
                // to 5.
                int index = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarGap));
                float mark = Math.max(1, Math.min(STAR_COUNT, index + 1));
                // Redraws only on a real change, so dragging within one slot does not invalidate
                // on every move.
                if (mark != mStarMark) {
                    mStarMark = mark;
                    invalidate();
                }
                // Only the lift counts as a click, so a click listener fires once per gesture,
                // after the mark has already been updated.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Consuming ACTION_DOWN is what makes the view receive the following moves and the
                // lift. Other actions, such as cancel, go to the default handling and leave the
                // mark as it is.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
