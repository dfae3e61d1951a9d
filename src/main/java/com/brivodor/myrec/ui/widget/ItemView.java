/*
 * An icon-and-title item whose icon size, gap, image, title text, text size and colour come from
 * XML attributes. init inflates the layout, finds the icon and the title, then applies each
 * attribute through a small setter. Each setter keeps the layout's own value when the attribute is
 * absent or not positive. setClickable is overridden so that the title and icon are in selected
 * state exactly when the item is not clickable.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivodor.myrec.R;

public class ItemView extends FrameLayout {
    private ConstraintLayout mLayout;
    private AppCompatImageView mIvIcon;
    private AppCompatTextView mTvTitle;
    private boolean mChecked;

    public ItemView(@NonNull Context context) {
        this(context, null);
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_item, this);
        mLayout = findViewById(R.id.item_layout);
        mIvIcon = findViewById(R.id.item_iv_icon);
        mTvTitle = findViewById(R.id.item_tv_title);

        // With null attrs every value falls back to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        // Dimensions arrive in pixels. An absent size falls back to 30 pixels and an absent gap to
        // 0, which leaves the icon's margin as the layout sets it.
        setIconSize(ta.getDimension(R.styleable.ItemView_ivIconSize, 30), ta.getDimension(R.styleable.ItemView_ivIconGap, 0));
        setIcon(ta.getDrawable(R.styleable.ItemView_ivIcon));
        setTitle(ta.getString(R.styleable.ItemView_ivTitle));
        // A title size of 0 means no size was given, so the layout's text size is kept.
        setTitleSize(ta.getDimension(R.styleable.ItemView_ivTitleSize, 0));
        setTextColor(ta.getColorStateList(R.styleable.ItemView_ivTitleColor));
        ta.recycle();
    }

    private void setTextColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            mTvTitle.setTextColor(colorStateList);
        }
    }

    private void setIconSize(float iconSize, float itemGap) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvIcon.getLayoutParams();
        // Width and height both take the size, so the icon is square. The float is truncated, so
        // 30.7 becomes 30.
        params.width = params.height = (int) iconSize;
        if (itemGap > 0) {
            params.bottomMargin = (int) itemGap;
        }
        mIvIcon.setLayoutParams(params);
    }

    private void setIcon(Drawable drawable) {
        mIvIcon.setImageDrawable(drawable);
    }

    private void setTitle(String title) {
        mTvTitle.setText(title);
    }

    private void setTitleSize(float size) {
        if (size > 0) {
            // Uses the pixel unit because getDimension has already converted the attribute to
            // pixels.
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Selected is the inverse of clickable, so state-list colours or drawables on the title
        // and icon show their selected variant while the item is not clickable.
        // View.setOnClickListener makes a non-clickable view clickable, which runs this override
        // and clears the selected state.
        mTvTitle.setSelected(!clickable);
        mIvIcon.setSelected(!clickable);
    }
}
