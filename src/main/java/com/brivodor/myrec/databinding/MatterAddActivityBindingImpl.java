/*
 * Keeps the name and remark edit fields of the add screen in two-way sync with a MatterEntity.
 * setParam stores the entity, sets a dirty bit and requests a rebind. executeBindings later copies
 * the entity's name and remark into the fields, and on the first pass it also installs text
 * watchers that write user edits back through setName and setRemark. One long, mDirtyFlags,
 * guarded by synchronized(this), records what changed: bit 0x1 for a new entity and bit 0x2 for
 * the one-time full setup.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.matter.model.MatterEntity;

public class MatterAddActivityBindingImpl extends MatterAddActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound attributes to their slots, 4 to 10. Slot 0 is
        // the root and slots 1 to 3 are the bound views, which makes 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycle_switch, 4);
        sViewsWithIds.put(R.id.time_start, 5);
        sViewsWithIds.put(R.id.time_end, 6);
        sViewsWithIds.put(R.id.cycle_layout, 7);
        sViewsWithIds.put(R.id.cycle_type, 8);
        sViewsWithIds.put(R.id.time_cycle, 9);
        sViewsWithIds.put(R.id.sys_calendar_switch, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Runs when the text in nameEt changes. It reads the current text and stores it in the entity.
     * If no entity is set, the edit is dropped and nothing is stored.
     */
    private InverseBindingListener nameEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mParam.name
            //         is mParam.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEt);
            // Reads the field when the listener runs, so edits go to whichever entity was passed
            // to setParam most recently.
            MatterEntity mParam = MatterAddActivityBindingImpl.this.mParam;
            // mParam != null
            boolean mParamNameJavaLangObjectNull = false;



            mParamNameJavaLangObjectNull = (mParam) != (null);
            if (mParamNameJavaLangObjectNull) {


                mParam.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Works like the name listener, but reads remarkEt and writes through setRemark.
     */
    private InverseBindingListener remarkEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mParam.remark
            //         is mParam.setRemark((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEt);
            MatterEntity mParam = MatterAddActivityBindingImpl.this.mParam;
            // mParam != null
            boolean mParamRemarkJavaLangObjectNull = false;



            mParamRemarkJavaLangObjectNull = (mParam) != (null);
            if (mParamRemarkJavaLangObjectNull) {


                mParam.setRemark(((java.lang.String) callbackArg_0));
            }
        }
    };

    public MatterAddActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 11 views, indexed as in
        // sViewsWithIds and by the tags on the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots: 0 is the root, 1 nameEt, 2 narmalLayout, 3 remarkEt, and 4 to 10 come from
     * sViewsWithIds. The 0 passed up means no observable local fields are tracked.
     */
    private MatterAddActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.nameEt.setTag(null);
        this.narmalLayout.setTag(null);
        this.remarkEt.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Sets the full-setup bit, so the first executeBindings both fills the text and attaches
        // the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced by 0x2. That bit
                // matches the 0x3 text check and also the 0x2 watcher check in executeBindings.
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
        // 9 is the variable id this layout maps to the entity. Any other id returns false and
        // leaves the binding unchanged.
        if (9 == variableId) {
            setParam((com.brivodor.myrec.app.record.matter.model.MatterEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(@Nullable com.brivodor.myrec.app.record.matter.model.MatterEntity Param) {
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x1 alone refreshes the text fields but does not reinstall the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property callbacks before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during this pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramName = null;
        com.brivodor.myrec.app.record.matter.model.MatterEntity param = mParam;
        java.lang.String paramRemark = null;

        // Mask 0x3 means a new entity or a pending full setup. Example: after setParam alone,
        // dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero, so the text is updated, while 0x1 & 0x2 is
        // zero, so the watchers are left in place.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, both strings stay null and null is passed to setText for
                // both fields.
                if (param != null) {
                    // read param.name
                    paramName = param.getName();
                    // read param.remark
                    paramRemark = param.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, paramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEt, paramRemark);
        }
        // Runs only during a full setup, so the watchers are attached once rather than on every
        // entity change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
