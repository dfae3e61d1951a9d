/*
 * Binds one row from four variables: two strings, a drawable and a Boolean that sets the arrow
 * view's visibility. Each setter stores its value, ORs its bit into mDirtyFlags, notifies
 * listeners and schedules a rebind. executeBindings later takes and clears the flags and writes
 * only the views whose bits are set. setVariable lets generic callers reach the same setters by
 * id.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Bits 0x1 title, 0x2 cont, 0x4 icon, 0x8 hideArrow and 0x10 a full rebind. A null hideArrow
 * counts as false, so the arrow shows unless the row sets it to true.
 */
public class MyMainIncludeItemBindingImpl extends MyMainIncludeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is null because every mapped view is found through its binding tag rather than by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public MyMainIncludeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root (layout); icon, title, sub text and arrow carry binding_1 to binding_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyMainIncludeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 (arrow) first, then slot 1 (icon),
        // slot 0 (root layout), slot 3 (sub text) and slot 2 (title).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings read, which leaves the views' tags
        // free afterwards.
        this.ivGoin.setTag(null);
        this.ivIcon.setTag(null);
        this.layout.setTag(null);
        this.tvSub.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first pass writes every view, including any that hold null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings, because each mask includes
                // that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here must match the one its setter passes to notifyPropertyChanged. An object of
        // the wrong type fails its cast with ClassCastException.
        if (4 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setCont((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (15 == variableId) {
            setHideArrow((java.lang.Boolean) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORing keeps bits from other setters that have not been bound yet. For example,
            // setTitle then setCont before a pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Only schedules the work: the views change when executeBindings runs, unless
        // executePendingBindings forces it sooner.
        super.requestRebind();
    }
    public void setCont(@Nullable java.lang.String Cont) {
        this.mCont = Cont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHideArrow(@Nullable java.lang.Boolean HideArrow) {
        this.mHideArrow = HideArrow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no local field is observed, so changes reach the views only
        // through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and zeroed under the lock, a setter that runs during this
        // pass ORs its bit into the fresh zero and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String cont = mCont;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Boolean hideArrow = mHideArrow;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideArrow = false;
        int hideArrowViewGONEViewVISIBLE = 0;

        // Visibility is derived only when the hideArrow bit or the full bit is set. For example,
        // setHideArrow(true) gives flags 0x8; 0x8 & 0x18 is non-zero, safeUnbox yields true, and
        // the arrow view gets GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideArrow)
                androidxDatabindingViewDataBindingSafeUnboxHideArrow = androidx.databinding.ViewDataBinding.safeUnbox(hideArrow);
                // read hideArrow ? View.GONE : View.VISIBLE
                hideArrowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHideArrow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivGoin.setVisibility(hideArrowViewGONEViewVISIBLE);
        }
        // Each mask pairs one variable's bit with 0x10. After only setIcon, the flags 0x4 match
        // 0x14 and no other mask, so only the icon view is written.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSub, cont);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): cont
        flag 2 (0x4L): icon
        flag 3 (0x8L): hideArrow
        flag 4 (0x10L): null
    flag mapping end*/
}
