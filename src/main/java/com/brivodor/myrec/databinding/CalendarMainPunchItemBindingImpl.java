/*
 * Fills the punch row's two text views from a PunchBean. setPunch stores the bean, marks it dirty
 * and requests a rebind. executeBindings then writes the bean's content to the first view, and its
 * month count, formatted with cal_punch_count_format, to the second. The dirty state is a bit mask
 * guarded by a lock.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.punch.PunchBean;

public class CalendarMainPunchItemBindingImpl extends CalendarMainPunchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither view has an id, so no id map is needed; mapBindings finds the root and the two
        // text views by their binding tags, three slots in all.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CalendarMainPunchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalendarMainPunchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means rebind everything. It replaces the all-ones start value, so the first pass
            // still draws both views.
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
        // 8: variable id of punch
        if (8 == variableId) {
            setPunch((PunchBean) variable);
        }
        else {
            // Any other variable id is refused, and the method reports this by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPunch(@Nullable PunchBean Punch) {
        this.mPunch = Punch;
        synchronized(this) {
            // 0x1 marks the bean as changed. The property change is then announced and a rebind is
            // scheduled, so the views update on the next frame rather than at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String punchContent = null;
        java.lang.String punchMonthCount = null;
        java.lang.String mboundView2AndroidStringCalPunchCountFormatPunchMonthCount = null;
        com.brivodor.myrec.app.record.punch.PunchBean punch = mPunch;

        // The mask 0x3 covers both a new bean and a full invalidation; with neither bit set the
        // views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both values null. The format is still applied, so the second
                // view gets the string built with a null count rather than staying blank.
                if (punch != null) {
                    // read punch.content
                    punchContent = punch.getContent();
                    // read punch.monthCount
                    punchMonthCount = punch.getMonthCount();
                }


                // @string/cal_punch_count_format(punch.monthCount)
                mboundView2AndroidStringCalPunchCountFormatPunchMonthCount = mboundView2.getResources().getString(R.string.cal_punch_count_format, punchMonthCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, punchContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCalPunchCountFormatPunchMonthCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): punch
        flag 1 (0x2L): null
    flag mapping end*/
}
