/*
 * Binds two optional strings, a title and a content, to the two text views of a list item. Each
 * setter stores its value, sets its dirty bit under the binding's lock and asks for a rebind.
 * executeBindings then takes and clears the bits and writes only the texts whose own bit, or the
 * full-rebind bit, is set. The constructor maps three views from the inflated root and calls
 * invalidateAll, so the first pass writes both texts.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Bit 0x1 of mDirtyFlags is the title, 0x2 the content and 0x4 a full rebind.
 */
public class DownloadPriceItemBindingImpl extends DownloadPriceItemBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public DownloadPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the title text and 2 the content text (tags binding_1, binding_2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each mapped view's tag is set to null once the view is stored; setRootTag then tags the
        // root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call narrows
        // it to 0x4 and schedules the first pass.
        invalidateAll();
    }

    /**
     * The flags are replaced, not ORed. 0x4 matches both masks in executeBindings, so both texts
     * are rewritten even if neither setter has run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Routes by variable id: 4 goes to setTitle and 7 to setContent, the same ids those setters
     * pass to notifyPropertyChanged. Any other id returns false and stores nothing. A non-String
     * value for 4 or 7 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is ORed, so a pending content change is kept. The value is stored before the bit is
     * set, so the next pass reads it.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step. A setter that runs during this pass sets
     * its bit again, and that change is handled on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String content = mContent;

        // 0x5 means title or full rebind. After setTitle alone the flags are 0x1: 0x1 & 0x5 is 1,
        // so the title is written, while 0x1 & 0x6 is 0 and the content view is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
