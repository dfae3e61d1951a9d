/*
 * Concrete binding for the matter update screen. It finds the layout's views, copies a
 * MatterEntity's name, remark and three formatted times into text views, and writes edits to the
 * two text fields back into the entity. Changes are tracked under a lock in the mDirtyFlags bit
 * set: setParam and invalidateAll set bits and request a rebind, and executeBindings later clears
 * the bits and applies only the groups they mark. The two InverseBindingListener fields are
 * attached as text watchers on the first full pass, which makes nameEt and remarkEt two-way.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class MatterUpdateActivityBindingImpl extends MatterUpdateActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id alone are mapped to slots 7 to 10, after the slots taken by the root
        // and the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycle_switch, 7);
        sViewsWithIds.put(R.id.cycle_layout, 8);
        sViewsWithIds.put(R.id.cycle_type, 9);
        sViewsWithIds.put(R.id.sys_calendar_switch, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MatterUpdateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 11 slots, one per view this binding records,
        // before the private constructor hands out the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MatterUpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides the casts: nameEt comes from slot 1, remarkEt from slot 6 and
        // sysCalendarSwitch from slot 10. Any change to the slot map in the static block must be
        // matched here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tags that were used to locate these views during mapping. setRootTag
        // then links this binding to the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        this.nameEt.setTag(null);
        this.normalLayout.setTag(null);
        this.remarkEt.setTag(null);
        this.timeCycle.setTag(null);
        this.timeEnd.setTag(null);
        this.timeStart.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all texts and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but it also passes the 0x3 mask in executeBindings, so a
                // full pass updates the texts as well as the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id of param, the same id passed to notifyPropertyChanged in setParam.
        // Any other id is ignored and reported with false.
        if (9 == variableId) {
            setParam((com.brivodor.myrec.app.record.matter.model.MatterEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.brivodor.myrec.app.record.matter.model.MatterEntity Param) {
        // The field is written before the flag and the rebind request, so the next executeBindings
        // reads the new entity. Passing null sets name and remark to null and the times to
        // formatTime(0).
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked block, so a setParam arriving during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramRemark = null;
        java.lang.String paramTimeStartNormalJavaLangStringAndroidContentResContextGetStringParamStartJavaLangStringStringParamStartTimeTimeUtilsFormatParamEndTimeString = null;
        long paramEndTime1 = 0;
        long paramCircleTime1 = 0;
        java.lang.String paramName = null;
        com.brivodor.myrec.app.record.matter.model.MatterEntity param = mParam;
        java.lang.String paramTimeEndNormalJavaLangStringAndroidContentResContextGetStringParamEndJavaLangStringStringParamEndTimeTimeUtilsFormatParamEndTimeString = null;
        java.lang.String paramTimeCycleTypeJavaLangStringParamEndTimeTimeUtilsFormatParamCircleTimeString = null;
        long paramStartTime1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null param the strings stay null and the three times stay 0, and those
                // zeros are still passed to formatTime below.
                if (param != null) {
                    // read param.endTime
                    paramEndTime1 = param.getEndTime();
                    // read param.remark
                    paramRemark = param.getRemark();
                    // read param.name
                    paramName = param.getName();
                    // read param.circleTime
                    paramCircleTime1 = param.getCircleTime();
                    // read param.startTime
                    paramStartTime1 = param.getStartTime();
                }


                // read DateTimeUtils.formatTime(param.endTime)
                paramTimeEndNormalJavaLangStringAndroidContentResContextGetStringParamEndJavaLangStringStringParamEndTimeTimeUtilsFormatParamEndTimeString = com.brivodor.myrec.utils.DateTimeUtils.formatTime(paramEndTime1);
                // read DateTimeUtils.formatTime(param.circleTime)
                paramTimeCycleTypeJavaLangStringParamEndTimeTimeUtilsFormatParamCircleTimeString = com.brivodor.myrec.utils.DateTimeUtils.formatTime(paramCircleTime1);
                // read DateTimeUtils.formatTime(param.startTime)
                paramTimeStartNormalJavaLangStringAndroidContentResContextGetStringParamStartJavaLangStringStringParamStartTimeTimeUtilsFormatParamEndTimeString = com.brivodor.myrec.utils.DateTimeUtils.formatTime(paramStartTime1);
        }
        // Runs for either bit. A later setParam sets only 0x1, so 0x1 & 0x3 is non-zero and the
        // texts refresh, while the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, paramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEt, paramRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCycle, paramTimeCycleTypeJavaLangStringParamEndTimeTimeUtilsFormatParamCircleTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeEnd, paramTimeEndNormalJavaLangStringAndroidContentResContextGetStringParamEndJavaLangStringStringParamEndTimeTimeUtilsFormatParamEndTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStart, paramTimeStartNormalJavaLangStringAndroidContentResContextGetStringParamStartJavaLangStringStringParamStartTimeTimeUtilsFormatParamEndTimeString);
        }
        // Watchers are attached only on a full invalidation, so repeated setParam calls do not add
        // them again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEtandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
        private androidx.databinding.InverseBindingListener nameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when nameEt's text changes and copies the current text into the bound entity.
            @Override
            public void onChange() {
                // Inverse of param.name
                //         is param.setName((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEt);
                // localize variables for thread safety
                // param != null
                boolean paramJavaLangObjectNull = false;
                // param
                com.brivodor.myrec.app.record.matter.model.MatterEntity param = mParam;



                // The edit is dropped when no entity is set, so typing before setParam changes
                // nothing.
                paramJavaLangObjectNull = (param) != (null);
                if (paramJavaLangObjectNull) {




                    param.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        };
        /**
         * Same write-back as the name listener, from remarkEt into the entity's remark, and edits
         * made while param is null are dropped.
         */
        private androidx.databinding.InverseBindingListener remarkEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of param.remark
                //         is param.setRemark((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkEt);
                // localize variables for thread safety
                // param
                com.brivodor.myrec.app.record.matter.model.MatterEntity param = mParam;
                // param != null
                boolean paramJavaLangObjectNull = false;



                paramJavaLangObjectNull = (param) != (null);
                if (paramJavaLangObjectNull) {




                    param.setRemark(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
