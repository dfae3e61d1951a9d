/*
 * Concrete binding for calendar_main_include_cobview. The constructor maps the root
 * ConstraintLayout and four identified views into a five-slot array, passes those four to the
 * parent in its argument order and schedules a first bind. The layout has no variables or observed
 * fields, so the methods only manage one dirty flag under the instance lock. When this binding is
 * a child of the main calendar binding, that parent calls invalidateAll, hasPendingBindings and
 * setLifecycleOwner on it and runs its pending bindings.
 */
package com.brivodor.myrec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class CalendarMainIncludeCobviewBindingImpl extends CalendarMainIncludeCobviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order follows these entries: matter_layout is slot 2 and matter_list is 3, while
        // matter_empty comes last at 4.
        sViewsWithIds.put(R.id.cobview, 1);
        sViewsWithIds.put(R.id.matter_layout, 2);
        sViewsWithIds.put(R.id.matter_list, 3);
        sViewsWithIds.put(R.id.matter_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CalendarMainIncludeCobviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarMainIncludeCobviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's argument order: matterEmpty comes from
        // slot 4 but is the second view.
        super(bindingComponent, root, 0
            , (com.brivodor.lib.cobweb.CobwebView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag before setRootTag runs on the same root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so this binding counts as pending until its
        // bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; whether this binding is pending depends on it alone.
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
        boolean variableSet = true;
            // No variables exist, so nothing is stored and every id gets true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 above), so any reported change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock ensures a later invalidation is not wiped out by
            // this pass.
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
