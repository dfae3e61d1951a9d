/*
 * Maps an inflated seek_month_activity tree onto SeekMonthActivityBinding in one mapBindings pass
 * over five slots: slots 1 and 2 hold bindings for the two included headers, and slots 3 and 4
 * hold the two lists. The header bindings are watched as local fields 0 and 1, so a change in
 * either sets its dirty bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to both headers. All dirty bits are read and written under the
 * object's lock.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class SeekMonthActivityBindingImpl extends SeekMonthActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both headers are direct children of the root (slot 0) and take slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"seek_month_header", "seek_month_header"},
            new int[] {1, 2},
            new int[] {R.layout.seek_month_header, R.layout.seek_month_header});
        // The two lists take slots 3 and 4, after the header slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.month_seek_list0, 3);
        sViewsWithIds.put(R.id.month_seek_list1, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SeekMonthActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, two headers, two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeekMonthActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched local fields, header0 and header1, which onFieldChange
        // routes by ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.brivodor.myrec.databinding.SeekMonthHeaderBinding) bindings[1]
            , (com.brivodor.myrec.databinding.SeekMonthHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag; 0x1 and 0x2 are set by onChangeHeader0 and
                // onChangeHeader1.
                mDirtyFlags = 0x4L;
        }
        // Each header's invalidateAll marks its own flag, so hasPendingBindings stays true until
        // the headers have run too.
        header0.invalidateAll();
        header1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either header counts as pending here, even when this binding's own
        // flags are clear.
        if (header0.hasPendingBindings()) {
            return true;
        }
        if (header1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both headers keeps the included layouts on the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header0.setLifecycleOwner(lifecycleOwner);
        header1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader0((com.brivodor.myrec.databinding.SeekMonthHeaderBinding) object, fieldId);
            case 1 :
                return onChangeHeader1((com.brivodor.myrec.databinding.SeekMonthHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader0(com.brivodor.myrec.databinding.SeekMonthHeaderBinding Header0, int fieldId) {
        // Field id 0 is the whole-object change id; any other id is ignored and reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader1(com.brivodor.myrec.databinding.SeekMonthHeaderBinding Header1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each header's pending bindings as part of this pass.
        executeBindingsOn(header0);
        executeBindingsOn(header1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header0
        flag 1 (0x2L): header1
        flag 2 (0x4L): null
    flag mapping end*/
}
