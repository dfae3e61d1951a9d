/*
 * mapBindings fills an eleven-slot array from the root and the ten ids listed in sViewsWithIds.
 * The private constructor hands those slots to the base class and keeps the FrameLayout root. A
 * single dirty bit tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it, both under the instance lock.
 */
package com.brivodor.myrec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * This layout has no variables or expressions. Binding only maps views to fields, so
 * executeBindings has nothing to apply.
 */
public class MyMobileActivityBindingImpl extends MyMobileActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids take slots 1 to 10 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobile_old_layout, 1);
        sViewsWithIds.put(R.id.old_input, 2);
        sViewsWithIds.put(R.id.old_iv_code, 3);
        sViewsWithIds.put(R.id.old_code_send, 4);
        sViewsWithIds.put(R.id.old_submit, 5);
        sViewsWithIds.put(R.id.mobile_new_layout, 6);
        sViewsWithIds.put(R.id.new_input, 7);
        sViewsWithIds.put(R.id.new_iv_code, 8);
        sViewsWithIds.put(R.id.new_code_send, 9);
        sViewsWithIds.put(R.id.new_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MyMobileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids. A new id needs both a new map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyMobileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow layout order, but arguments follow the base constructor. So
        // mobileNewLayout comes from slot 6, mobileOldLayout from slot 1, then newCodeSend from
        // slot 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.brivodor.myrec.ui.widget.InputView) bindings[7]
            , (com.brivodor.myrec.ui.widget.InputView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.brivodor.myrec.ui.widget.InputView) bindings[2]
            , (com.brivodor.myrec.ui.widget.InputView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The FrameLayout root has no public field and is kept privately.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker that mapBindings used on the root before setRootTag tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since 0x1 is the only bit.
                mDirtyFlags = 0x1L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock makes hasPendingBindings return false once this pass
        // has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
