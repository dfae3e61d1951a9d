/*
 * Fills the detail screen from a MatterDetail and keeps the included add row in step with it.
 * setMatter stores the detail, sets a dirty bit and requests a rebind. executeBindings then reads
 * the name, remark, schedule, progress and formatted time and writes them to five views, and after
 * that runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included binding, so the two act as a unit. Bits in
 * mDirtyFlags: 0x1 for the included row, 0x2 for the detail, 0x4 for a full setup.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class MatterDetailActivityBindingImpl extends MatterDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 6, the inner layout, holds one include of matter_item_add, and that include's
        // binding goes into slot 7. The total is 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6, 
            new String[] {"matter_item_add"},
            new int[] {7},
            new int[] {R.layout.matter_item_add});
        // Views that have no bound attributes, mapped to slots 8 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_top_back, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
        sViewsWithIds.put(R.id.btn_end, 10);
        sViewsWithIds.put(R.id.update_btn, 11);
        sViewsWithIds.put(R.id.sync_tv, 12);
        sViewsWithIds.put(R.id.begin_time_tv, 13);
        sViewsWithIds.put(R.id.remark_label, 14);
        sViewsWithIds.put(R.id.progress_label_tv, 15);
        sViewsWithIds.put(R.id.recyler_view, 16);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;

    public MatterDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MatterDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field; onFieldChange treats field 0 as the included
        // binding.
        super(bindingComponent, root, 1
            , (com.brivodor.myrec.databinding.MatterItemAddBinding) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.progressValueTv.setTag(null);
        this.remarkTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[6];
        this.innerLayout.setTag(null);
        this.seekbar.setTag(null);
        this.timeTv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Sets the full-setup bit; the invalidateAll override also resets the included row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 and replaces any pending bits; the 0x6 mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
        }
        // Makes the included row redo its own first pass whenever this binding is reset.
        add.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included row has any.
        if (add.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id mapped to the detail. Other ids return false and leave the binding
        // unchanged.
        if (5 == variableId) {
            setMatter((com.brivodor.myrec.app.record.matter.model.MatterDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatter(@Nullable com.brivodor.myrec.app.record.matter.model.MatterDetail Matter) {
        this.mMatter = Matter;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass refreshes all five detail views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included row.
        add.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdd((com.brivodor.myrec.databinding.MatterItemAddBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the row sets bit 0x1 and returns true. Any other field id returns false. Bit
     * 0x1 lies outside the 0x6 mask. Example: dirtyFlags of 0x1 gives 0x1 & 0x6 = 0, so both view
     * blocks are skipped and only executeBindingsOn(add) does work.
     */
    private boolean onChangeAdd(MatterItemAddBinding Add, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        int matterProgress = 0;
        java.lang.String matterShowTimeStrBeginTimeStr = null;
        com.brivodor.myrec.app.record.matter.model.MatterDetail matter = mMatter;
        java.lang.String matterRemark = null;
        java.lang.String matterSchedule = null;
        java.lang.String matterShowTimeStr = null;
        java.lang.String matterName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null detail, progress stays 0 and all four strings stay null.
                if (matter != null) {
                    // read matter.progress
                    matterProgress = matter.getProgress();
                    // read matter.remark
                    matterRemark = matter.getRemark();
                    // read matter.name
                    matterName = matter.getName();
                    // read matter.schedule
                    matterSchedule = matter.getSchedule();
                    // read matter.showTimeStr()
                    matterShowTimeStr = matter.showTimeStr();
                }

                // read @string/matter_time_start + matter.showTimeStr()
                matterShowTimeStrBeginTimeStr = (timeTv.getResources().getString(R.string.matter_time_start)) + (matterShowTimeStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressValueTv, matterSchedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTv, matterRemark);
            // Progress is the detail's int taken as it is; with no detail it is 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, matterProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, matterShowTimeStrBeginTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, matterName);
        }
        // Runs on every pass whatever the bits, so the row's pending changes are applied together
        // with the parent's.
        executeBindingsOn(add);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): add
        flag 1 (0x2L): matter
        flag 2 (0x4L): null
    flag mapping end*/
}
