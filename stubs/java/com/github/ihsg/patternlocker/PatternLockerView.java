// Stand-in for PatternLocker (com.github.ihsg.patternlocker.PatternLockerView), which no registry serves: a 3x3 grid
// of cells (indexes 0-8, row by row); a drag hits the cells it passes through and reports them to the listener;
// one second after the finger lifts the pattern is cleared (onClear).
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private static final long FREEZE_DURATION = 1000L;
    private static final int NORMAL_COLOR = Color.parseColor("#CCCCCC");
    private static final int HIT_COLOR = Color.parseColor("#88482C");
    private static final int ERROR_COLOR = Color.parseColor("#F4333C");

    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;
    private float endX;
    private float endY;
    private float lastX;
    private float lastY;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearHitState();
        }
    };

    public PatternLockerView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are only handed to View here; the library also reads its own styleable
     * attributes from them, such as its colors and line width.
     */
    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        removeCallbacks(clearRunnable);
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cellCenterX(int index) {
        return (getWidth() - cellSize() * 3) / 2f + cellSize() * (index % 3 + 0.5f);
    }

    private float cellCenterY(int index) {
        return (getHeight() - cellSize() * 3) / 2f + cellSize() * (index / 3 + 0.5f);
    }

    private float hitRadius() {
        return cellSize() / 3f;
    }

    /** Hits every cell the segment from the last touch point to (x, y) passes within the hit radius of. */
    private boolean updateHitState(float x, float y) {
        boolean changed = false;
        float step = Math.max(1f, hitRadius() / 2f);
        int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
        for (int s = 0; s <= steps; s++) {
            float px = steps == 0 ? x : lastX + (x - lastX) * s / steps;
            float py = steps == 0 ? y : lastY + (y - lastY) * s / steps;
            for (int i = 0; i < 9; i++) {
                if (!hitIndexList.contains(i)
                        && Math.hypot(px - cellCenterX(i), py - cellCenterY(i)) <= hitRadius()) {
                    hitIndexList.add(i);
                    changed = true;
                }
            }
        }
        lastX = x;
        lastY = y;
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clearRunnable);
                hitIndexList.clear();
                isError = false;
                lastX = event.getX();
                lastY = event.getY();
                updateHitState(event.getX(), event.getY());
                if (listener != null) {
                    listener.onStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (updateHitState(event.getX(), event.getY()) && listener != null) {
                    listener.onChange(this, hitIndexList);
                }
                break;
            case MotionEvent.ACTION_UP:
                updateHitState(event.getX(), event.getY());
                endX = 0f;
                endY = 0f;
                invalidate();
                if (listener != null) {
                    listener.onComplete(this, hitIndexList);
                }
                if (!hitIndexList.isEmpty()) {
                    postDelayed(clearRunnable, FREEZE_DURATION);
                }
                return true;
            default:
                return true;
        }
        endX = event.getX();
        endY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hitColor = isError ? ERROR_COLOR : HIT_COLOR;
        float radius = hitRadius();
        paint.setStrokeWidth(radius / 6f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(hitColor);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int a = hitIndexList.get(i - 1);
            int b = hitIndexList.get(i);
            canvas.drawLine(cellCenterX(a), cellCenterY(a), cellCenterX(b), cellCenterY(b), paint);
        }
        if (!hitIndexList.isEmpty() && (endX != 0f || endY != 0f)) {
            int last = hitIndexList.get(hitIndexList.size() - 1);
            canvas.drawLine(cellCenterX(last), cellCenterY(last), endX, endY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hitIndexList.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(hit ? hitColor : NORMAL_COLOR);
            canvas.drawCircle(cellCenterX(i), cellCenterY(i), radius, paint);
            if (hit) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cellCenterX(i), cellCenterY(i), radius / 3f, paint);
            }
        }
    }
}
