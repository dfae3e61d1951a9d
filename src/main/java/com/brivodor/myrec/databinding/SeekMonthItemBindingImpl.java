/*
 * Shows a SeekMonthBean in the seek_month_item views: the name goes into nameTv, the quota string
 * into statusTv, and the quota level becomes both the seek bar progress and text. Unlike the
 * include binding, no observed fields are registered, so only setSeekItem or invalidateAll set
 * dirty bits. Changes made inside a bean that is already set stay invisible until setSeekItem is
 * called again. executeBindings takes and clears the bits under synchronized(this) and writes
 * every view whenever either bit is set.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.seek.SeekMonthBean;

public class SeekMonthItemBindingImpl extends SeekMonthItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is found by view id; the other five views fill slots 0 to 4, giving an array size
        // of six.
        sViewsWithIds.put(R.id.vseekbar_layout, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView4;

    public SeekMonthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SeekMonthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed objects, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[1]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTv.setTag(null);
        this.statusTv.setTag(null);
        this.vseekbar.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a pass, so the views show null texts, "0" and
        // progress 0 until a bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 11: variable id of seekItem
        if (11 == variableId) {
            // Any value that is not a SeekMonthBean throws ClassCastException; null clears the
            // item.
            setSeekItem((SeekMonthBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeekItem(@Nullable SeekMonthBean SeekItem) {
        // The bean is only stored, not observed, so editing its name or level later needs another
        // call here to refresh the views.
        this.mSeekItem = SeekItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear that variable 11 changed before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so there is nothing to react to, and returning false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a setSeekItem made during the view writes from being
            // lost: it sets a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDataBindingUtilGetStringSeekItemQuotaLevel = null;
        int seekItemQuotaLevel = 0;
        java.lang.String androidxDataBindingUtilGetStringSeekItemName = null;
        java.lang.String seekItemQuotaString = null;
        com.brivodor.myrec.app.record.seek.SeekMonthBean seekItem = mSeekItem;

        // For example, after setSeekItem the flags are 0x1; 0x1 & 0x3 is non-zero, so all values
        // are read, while with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (seekItem != null) {
                    // read seekItem.name
                    androidxDataBindingUtilGetStringSeekItemName = seekItem.getName();
                    // read seekItem.quotaLevel
                    seekItemQuotaLevel = seekItem.getQuotaLevel();
                    // read seekItem.quotaString
                    seekItemQuotaString = seekItem.getQuotaString();
                }


                // String.valueOf turns level 12 into "12" and, for a null bean, 0 into "0".
                androidxDataBindingUtilGetStringSeekItemQuotaLevel = java.lang.String.valueOf(seekItemQuotaLevel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDataBindingUtilGetStringSeekItemQuotaLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, androidxDataBindingUtilGetStringSeekItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, seekItemQuotaString);
            // Progress receives the raw int, the same value that is shown as text in mboundView4.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.vseekbar, seekItemQuotaLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seekItem
        flag 1 (0x2L): null
    flag mapping end*/
}
