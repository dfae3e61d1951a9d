/*
 * A two-state Checkable button made of an icon image and a button image. Checking swaps the icon
 * between an unchecked and a checked drawable and copies the state to the button image's selected
 * flag. The boolean field is the only record of the state. The drawables come from XML attributes
 * at construction, or from resource ids through setDrawable.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.brivodor.myrec.R;

public class PunchIconBtn extends FrameLayout implements Checkable {
    private AppCompatImageView mBtn;
    private AppCompatImageView mIcon;
    private Drawable mDrawableUnchecked;
    private Drawable mDrawableChecked;
    private boolean isChecked;

    public PunchIconBtn(@NonNull Context context) {
        this(context, null);
    }

    public PunchIconBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PunchIconBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PunchIconBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_punch_icon, this);
        mIcon = findViewById(R.id.punch_icon);
        mBtn = findViewById(R.id.punch_btn);

        // A missing attribute leaves a null drawable and a blank icon.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PunchIconBtn);
        mDrawableUnchecked = ta.getDrawable(R.styleable.PunchIconBtn_punchUnchecked);
        mDrawableChecked = ta.getDrawable(R.styleable.PunchIconBtn_punchChecked);
        ta.recycle();

        // Starts unchecked: the unchecked icon is shown and the button image is not marked
        // selected.
        mIcon.setImageDrawable(mDrawableUnchecked);
    }

    /**
     * Replaces both drawables and applies isChecked at once, because the icon keeps showing the
     * old drawable until setChecked runs. ContextCompat.getDrawable throws
     * Resources.NotFoundException for an id that does not resolve.
     */
    public void setDrawable(int uncheckedId, int checkedId, boolean isChecked) {
        mDrawableUnchecked = ContextCompat.getDrawable(getContext(), uncheckedId);
        mDrawableChecked = ContextCompat.getDrawable(getContext(), checkedId);
        setChecked(isChecked);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Both images are updated before the field is set, and no listener is notified, so code
        // that reacts to the state must read isChecked itself.
        mIcon.setImageDrawable(isChecked ? mDrawableChecked : mDrawableUnchecked);
        mBtn.setSelected(isChecked);
        this.isChecked = isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
