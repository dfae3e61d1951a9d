/*
 * Spreads up to four SeekMainBean entries over four included seek_month_include bindings.
 * setSeekList stores the list and sets bit 0x10; a change reported by a bar sets that bar's bit,
 * 0x1 to 0x8; invalidateAll sets 0x20 and invalidates every bar. When 0x10 or 0x20 is set,
 * executeBindings reads the first four list entries and hands each to its bar's seekItem. It then
 * runs every bar's pending bindings in the same pass. Lifecycle owner and pending-binding checks
 * are forwarded to all four bars.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.seek.SeekMainBean;

/**
 * Concrete binding for home_seek_fragment. seekList[0] to seekList[3] go to the seekItem of the
 * included bars seek0 to seek3.
 */
public class HomeSeekFragmentBindingImpl extends HomeSeekFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots. Slot 1 (the bar row) holds the four includes, whose bindings go to slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three arrays are parallel: entry k puts the binding of the k-th layout included
        // under the view in slot 1 into slot 2+k.
        sIncludes.setIncludes(1, 
            new String[] {"seek_month_include", "seek_month_include", "seek_month_include", "seek_month_include"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.seek_month_include,
                R.layout.seek_month_include,
                R.layout.seek_month_include,
                R.layout.seek_month_include});
        // more_btn takes slot 6, the last of the seven.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_btn, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public HomeSeekFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeSeekFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, slots 0 to 3 being the included bars.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.brivodor.myrec.databinding.SeekMonthIncludeBinding) bindings[2]
            , (com.brivodor.myrec.databinding.SeekMonthIncludeBinding) bindings[3]
            , (com.brivodor.myrec.databinding.SeekMonthIncludeBinding) bindings[4]
            , (com.brivodor.myrec.databinding.SeekMonthIncludeBinding) bindings[5]
            );
        // Slot 1 is the LinearLayout holding the four bars; its tag is cleared like the root's.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bars are invalidated too, so a full rebind here also rewrites each bar's own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        seek0.invalidateAll();
        seek1.invalidateAll();
        seek2.invalidateAll();
        seek3.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any bar has work left. The bars are checked from seek0 to
     * seek3, stopping at the first that has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seek0.hasPendingBindings()) {
            return true;
        }
        if (seek1.hasPendingBindings()) {
            return true;
        }
        if (seek2.hasPendingBindings()) {
            return true;
        }
        if (seek3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 3 is accepted. The cast is unchecked: a non-List throws ClassCastException here,
     * while a List of another element type passes and fails only when an entry is read into a
     * SeekMainBean during executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: variable id of seekList
        if (3 == variableId) {
            setSeekList((java.util.List<com.brivodor.myrec.app.record.seek.SeekMainBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is ORed so the bars' bits are kept. The id given to notifyPropertyChanged is the one
     * setVariable routes here.
     */
    @Override
    public void setSeekList(@Nullable java.util.List<com.brivodor.myrec.app.record.seek.SeekMainBean> SeekList) {
        this.mSeekList = SeekList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Each bar receives the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        seek0.setLifecycleOwner(lifecycleOwner);
        seek1.setLifecycleOwner(lifecycleOwner);
        seek2.setLifecycleOwner(lifecycleOwner);
        seek3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 are the four bars in order; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeek0((com.brivodor.myrec.databinding.SeekMonthIncludeBinding) object, fieldId);
            case 1 :
                return onChangeSeek1((com.brivodor.myrec.databinding.SeekMonthIncludeBinding) object, fieldId);
            case 2 :
                return onChangeSeek2((com.brivodor.myrec.databinding.SeekMonthIncludeBinding) object, fieldId);
            case 3 :
                return onChangeSeek3((com.brivodor.myrec.databinding.SeekMonthIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bar's bit (0x1 here, 0x2, 0x4 and 0x8 for the others) and returns
     * true. These bits are not tested in executeBindings, but they keep hasPendingBindings true
     * until the next pass clears them.
     */
    private boolean onChangeSeek0(SeekMonthIncludeBinding Seek0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeek1(SeekMonthIncludeBinding Seek1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeek2(SeekMonthIncludeBinding Seek2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeek3(SeekMonthIncludeBinding Seek3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setSeekList call during this pass sets
     * 0x10 again and is handled on the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.brivodor.myrec.app.record.seek.SeekMainBean> seekList = mSeekList;
        com.brivodor.myrec.app.record.seek.SeekMainBean seekListGetInt0 = null;
        com.brivodor.myrec.app.record.seek.SeekMainBean seekListGetInt1 = null;
        com.brivodor.myrec.app.record.seek.SeekMainBean seekListGetInt2 = null;
        com.brivodor.myrec.app.record.seek.SeekMainBean seekListGetInt3 = null;

        // Runs for a new seekList (0x10) or a full invalidate (0x20).
        if ((dirtyFlags & 0x30L) != 0) {



                // getFromList returns null for an index past the end, so a shorter list leaves the
                // later bars empty. With two entries, seek0 and seek1 get them while seek2 and
                // seek3 get null. A null list gives null to all four, and entries after index 3
                // are ignored.
                if (seekList != null) {
                    // read seekList[0]
                    seekListGetInt0 = getFromList(seekList, 0);
                    // read seekList[1]
                    seekListGetInt1 = getFromList(seekList, 1);
                    // read seekList[2]
                    seekListGetInt2 = getFromList(seekList, 2);
                    // read seekList[3]
                    seekListGetInt3 = getFromList(seekList, 3);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Items are set before the bars run their bindings below, so each bar's pass uses its
            // new item.
            this.seek0.setSeekItem(seekListGetInt0);
            this.seek1.setSeekItem(seekListGetInt1);
            this.seek2.setSeekItem(seekListGetInt2);
            this.seek3.setSeekItem(seekListGetInt3);
        }
        // Runs each bar's pending bindings now instead of in a later frame, even when none of this
        // binding's bits concern that bar.
        executeBindingsOn(seek0);
        executeBindingsOn(seek1);
        executeBindingsOn(seek2);
        executeBindingsOn(seek3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seek0
        flag 1 (0x2L): seek1
        flag 2 (0x4L): seek2
        flag 3 (0x8L): seek3
        flag 4 (0x10L): seekList
        flag 5 (0x20L): null
    flag mapping end*/
}
