/*
 * A top bar that inflates its own layout and exposes chainable setters for the title, the left
 * icon, a right text button, add and search icons and a bottom divider line. Each constructor ends
 * in init, so the child views exist before any setter runs. The right text button and the two
 * icons exclude each other: non-empty text hides both icons, and giving either icon a listener
 * hides the text. The add and search icons can be shown together.
 */
package com.brivodor.myrec.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivodor.myrec.R;

/**
 * 顶部导航条
 */
public class Topbar extends FrameLayout {
    /**
     * 标题
     */
    private AppCompatTextView mTvTitle;
    /**
     * 左键
     */
    private AppCompatImageView mIvBack;
    /**
     * 添加
     */
    private AppCompatImageView mIvAdd;
    /**
     * 搜索
     */
    private AppCompatImageView mIvSearch;
    /**
     * 文字按钮
     */
    private AppCompatTextView mTvRight;
    /**
     * 下部的线
     */
    private View mBottomView;

    public Topbar(@NonNull Context context) {
        this(context, null);
    }

    public Topbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Topbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors reach init through this constructor; the
        // four-argument one calls init itself.
        init(context, attrs);
    }

    public Topbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly to this FrameLayout,
        // so the lookups below find them by id.
        LayoutInflater.from(context).inflate(R.layout.widget_topbar, this);
        mBottomView = findViewById(R.id.topbar_bottom);
        mIvBack = findViewById(R.id.topbar_iv_back);
        mTvTitle = findViewById(R.id.topbar_tv_title);
        mTvRight = findViewById(R.id.topbar_tv_right);
        mIvAdd = findViewById(R.id.topbar_iv_add);
        mIvSearch = findViewById(R.id.topbar_iv_search);
    }

    /**
     * 获取右侧文字按钮控件
     */
    public AppCompatTextView getRightText() {
        return mTvRight;
    }

    /**
     * 获取加号图标
     */
    public AppCompatImageView getAddIcon() {
        return mIvAdd;
    }

    /**
     * 白色
     */
    public Topbar setWhite() {
        // Only the title, right text and back icon turn white; the add and search icons keep their
        // tint.
        mTvTitle.setTextColor(Color.WHITE);
        mTvRight.setTextColor(Color.WHITE);
        mIvBack.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        setBackgroundColor(Color.parseColor("#565656"));
        return this;
    }

    /**
     * 设置标题
     */
    public Topbar setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 隐藏下面的线
     */
    public Topbar hideBottom() {
        mBottomView.setVisibility(GONE);
        return this;
    }

    /**
     * 设置左键
     */
    public Topbar setLeft(@Nullable Drawable drawable, @Nullable OnClickListener listener) {
        // A null drawable clears the left image; whether the button shows is decided only by the
        // listener in setLeft.
        mIvBack.setImageDrawable(drawable);
        setLeft(listener);
        return this;
    }

    /**
     * 没有左键, 则隐藏
     */
    public Topbar setLeft(@Nullable OnClickListener listener) {
        // With a null listener the button is hidden without removing a listener set earlier.
        if (listener != null) {
            mIvBack.setVisibility(VISIBLE);
            mIvBack.setOnClickListener(listener);
        } else {
            mIvBack.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置右边按钮
     */
    public Topbar setRightText(@Nullable String text, @Nullable OnClickListener listener) {
        // Null and "" both hide the text button and leave the add and search icons as they are.
        if (!TextUtils.isEmpty(text)) {
            mTvRight.setVisibility(VISIBLE);
            mTvRight.setText(text);
            // The listener may be null; the text still shows, it just does nothing when tapped.
            mTvRight.setOnClickListener(listener);
            // Both calls pass a null listener, which hides the icons and clears their click
            // handlers without hiding the text again.
            setAddIcon(null).setSearchIcon(null);
        } else {
            mTvRight.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置添加图标
     */
    public Topbar setAddIcon(@Nullable OnClickListener listener) {
        return setAddIcon(null, listener);
    }

    /**
     * 设置添加图标
     */
    public Topbar setAddIcon(@Nullable Drawable drawable, @Nullable OnClickListener listener) {
        // Visibility follows the listener alone: a drawable with a null listener still leaves the
        // icon hidden.
        mIvAdd.setVisibility(listener == null ? GONE : VISIBLE);
        mIvAdd.setOnClickListener(listener);
        if (listener != null) {
            mTvRight.setVisibility(GONE);
        }
        // A null drawable keeps the current image, so setAddIcon(listener) reuses the layout's
        // default icon.
        if (drawable != null) {
            mIvAdd.setImageDrawable(drawable);
        }

        return this;
    }

    /**
     * 设置搜索图标
     */
    public Topbar setSearchIcon(@Nullable OnClickListener listener) {
        return setSearchIcon(null, listener);
    }

    /**
     * 设置搜索图标
     */
    public Topbar setSearchIcon(@Nullable Drawable drawable, @Nullable OnClickListener listener) {
        // Same rules as setAddIcon, applied to the search icon.
        mIvSearch.setVisibility(listener == null ? GONE : VISIBLE);
        mIvSearch.setOnClickListener(listener);
        if (listener != null) {
            mTvRight.setVisibility(GONE);
        }
        if (drawable != null) {
            mIvSearch.setImageDrawable(drawable);
        }

        return this;
    }
}
