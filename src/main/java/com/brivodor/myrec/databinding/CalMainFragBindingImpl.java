/*
 * Concrete binding for cal_main_frag, the only binding here with child bindings. Static tables
 * tell the view mapper that the first LinearLayout contains calendar_main_include_top and the
 * second contains calendar_main_include_cobview; these fill slots 3 and 4, and the calendar and
 * list fill slots 5 and 6. The two children are observed as local fields 0 and 1 and each sets its
 * own bit in a three-bit dirty mask. Invalidation, pending checks, lifecycle owner and binding
 * execution all act on this binding first and then on top, followed by cobeAndMatter.
 */
package com.brivodor.myrec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class CalMainFragBindingImpl extends CalMainFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 is the total slot count, matching the mapBindings call: root, two containers, two
        // child bindings and two plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (the first LinearLayout) includes calendar_main_include_top, whose binding goes
        // to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"calendar_main_include_top"},
            new int[] {3},
            new int[] {R.layout.calendar_main_include_top});
        // Slot 2, the second LinearLayout, includes calendar_main_include_cobview, with its
        // binding stored in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"calendar_main_include_cobview"},
            new int[] {4},
            new int[] {R.layout.calendar_main_include_cobview});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views take the slots after the child bindings, so they start at 5.
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.list_punch, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public CalMainFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 7 must match the IncludedLayouts size above, or the mapped slots will not line
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalMainFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: top is field 0 and cobeAndMatter is field 1, the ids onFieldChange
        // switches on.
        super(bindingComponent, root, 2
            , (com.haibin.calendarview.CalendarView) bindings[5]
            , (com.brivodor.myrec.databinding.CalendarMainIncludeCobviewBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.brivodor.myrec.databinding.CalendarMainIncludeTopBinding) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The two LinearLayouts are kept only as the parents of the included layouts; their tags
        // are reset like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit, per the mapping; the children's bits 0x1 and 0x2
                // are not set here.
                mDirtyFlags = 0x4L;
        }
        // Each child clears and reschedules itself, so a full invalidation reaches all three
        // bindings.
        top.invalidateAll();
        cobeAndMatter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent; checks stop at the first
        // true.
        if (top.hasPendingBindings()) {
            return true;
        }
        if (cobeAndMatter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children, so each reacts to the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
        cobeAndMatter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the local field numbering given to the parent constructor; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.brivodor.myrec.databinding.CalendarMainIncludeTopBinding) object, fieldId);
            case 1 :
                return onChangeCobeAndMatter((com.brivodor.myrec.databinding.CalendarMainIncludeCobviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.brivodor.myrec.databinding.CalendarMainIncludeTopBinding Top, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCobeAndMatter(com.brivodor.myrec.databinding.CalendarMainIncludeCobviewBinding CobeAndMatter, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is for cobeAndMatter, so a change to it can be told apart from a
                    // change to top in the mask.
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
            // Reads and clears all three bits at once; for example, a mask of 0x5 becomes 0 in a
            // single locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings after this binding's own flags are cleared, top
        // first, then cobeAndMatter.
        executeBindingsOn(top);
        executeBindingsOn(cobeAndMatter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): top
        flag 1 (0x2L): cobeAndMatter
        flag 2 (0x4L): null
    flag mapping end*/
}
