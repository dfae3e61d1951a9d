/*
 * Binds one SeekParam to eleven EditText views in both directions: one view holds its name and ten
 * hold the level strings of its remark object. executeBindings copies mSeek.getName() and the ten
 * getLevelN() values of mSeek.getRemark() into the text views. Each inverse listener copies its
 * edited text back through the matching setter. Both directions share mSeek, and the mDirtyFlags
 * bits decide what a pass does: setSeek and invalidateAll set bits under the object lock and
 * request a rebind, and executeBindings takes and clears them. The watchers that feed the inverse
 * listeners are installed only on a pass that sees the invalidate-all bit, which the constructor
 * sets, so edits reach the model only after that first pass.
 */
package com.brivodor.myrec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds only the two views it looks up itself, the eleven inverse listeners and the dirty bits;
 * the ten level views, mSeek and mLevel are inherited from SeekUpdateItemBinding.
 */
public class SeekUpdateItemBindingImpl extends SeekUpdateItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings has no included layouts and no id-only views to
        // record, so it finds all twelve views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at binding slot 0; in the code shown it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Name view at binding slot 1, kept here rather than in the superclass; executeBindings writes
     * the name into it and mboundView1androidTextAttrChanged reads it back.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLevel1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings installs on etLevel1, after that view's
        // text changes, and pushes the new text into mSeek.getRemark().setLevel1. Example: typing
        // 7 into an empty etLevel1 ends with setLevel1("7").
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level1
            //         is mSeek.remark.setLevel1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel1);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;



            // With no SeekParam bound, the edit is dropped and the view keeps the typed text until
            // a later setSeek pass overwrites it.
            mSeekJavaLangObjectNull = (mSeek) != (null);
            if (mSeekJavaLangObjectNull) {


                // The remark is fetched again on every change, so swapping the remark object on
                // the same SeekParam sends later edits to the new object without a rebind.
                mSeekRemark = mSeek.getRemark();

                // A SeekParam with a null remark also drops the edit; no remark object is created
                // here.
                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    // Writes into the model only: no dirty bit is set and no rebind is requested,
                    // so this edit refreshes no other view.
                    mSeekRemark.setLevel1(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back path as the level-1 listener, reading etLevel10 and calling setLevel10.
     */
    private androidx.databinding.InverseBindingListener etLevel10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level10
            //         is mSeek.remark.setLevel10((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel10);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // A missing seek drops the level-10 edit, as for level 1.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    // Only the level-10 value changes; the other nine level strings on the remark
                    // stay as they were.
                    mSeekRemark.setLevel10(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel2 into setLevel2, guarded by the same two null checks.
     */
    private androidx.databinding.InverseBindingListener etLevel2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level2
            //         is mSeek.remark.setLevel2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel2);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Reads mSeek through the captured local, so a setSeek from another thread cannot swap
            // the object between this check and the getRemark call.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    // The text arrives as a String from getTextString, so the cast is a no-op and
                    // is kept only for the setter's type.
                    mSeekRemark.setLevel2(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel3 into setLevel3.
     */
    private androidx.databinding.InverseBindingListener etLevel3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level3
            //         is mSeek.remark.setLevel3((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel3);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Skips the whole update when mSeek is null, so the remark getter is never called on a
            // null seek.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel3(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel4 into setLevel4; its locals are declared in a different order from
     * the level-1 listener, which changes nothing because each is assigned before use and mSeek is
     * still read once.
     */
    private androidx.databinding.InverseBindingListener etLevel4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level4
            //         is mSeek.remark.setLevel4((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel4);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Null seek drops the level-4 edit.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel4(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel5 into setLevel5, with the same local ordering freedom as the level-4
     * listener.
     */
    private androidx.databinding.InverseBindingListener etLevel5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level5
            //         is mSeek.remark.setLevel5((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel5);
            // localize variables for thread safety
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Only a bound seek with a non-null remark lets the level-5 text through.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel5(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel6 into setLevel6.
     */
    private androidx.databinding.InverseBindingListener etLevel6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level6
            //         is mSeek.remark.setLevel6((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel6);
            // localize variables for thread safety
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Null seek drops the level-6 edit.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel6(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel7 into setLevel7.
     */
    private androidx.databinding.InverseBindingListener etLevel7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level7
            //         is mSeek.remark.setLevel7((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel7);
            // localize variables for thread safety
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    // An empty view yields an empty string here rather than null, so clearing the
                    // field stores "" in level 7.
                    mSeekRemark.setLevel7(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel8 into setLevel8.
     */
    private androidx.databinding.InverseBindingListener etLevel8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level8
            //         is mSeek.remark.setLevel8((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel8);
            // localize variables for thread safety
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel8(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Write-back for etLevel9 into setLevel9.
     */
    private androidx.databinding.InverseBindingListener etLevel9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.remark.level9
            //         is mSeek.remark.setLevel9((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLevel9);
            // localize variables for thread safety
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek.remark != null
            boolean mSeekRemarkJavaLangObjectNull = false;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;
            // mSeek.remark
            com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // Null seek drops the level-9 edit.
            if (mSeekJavaLangObjectNull) {


                mSeekRemark = mSeek.getRemark();

                mSeekRemarkJavaLangObjectNull = (mSeekRemark) != (null);
                if (mSeekRemarkJavaLangObjectNull) {




                    mSeekRemark.setLevel9(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Name write-back needs one null check because setName sits directly on SeekParam, not on its
     * remark. Example: typing Run A with a seek bound calls mSeek.setName("Run A"); with no seek
     * bound nothing happens.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSeek.name
            //         is mSeek.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mSeek != null
            boolean mSeekJavaLangObjectNull = false;
            // mSeek
            com.brivodor.myrec.app.record.seek.SeekParam mSeek = SeekUpdateItemBindingImpl.this.mSeek;



            mSeekJavaLangObjectNull = (mSeek) != (null);
            // With no seek bound the typed name stays only in the view.
            if (mSeekJavaLangObjectNull) {




                // Like the level listeners, it sets no dirty bit, so other views do not refresh
                // from this edit.
                mSeek.setName(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and returns an array of 12 views indexed by
     * their binding tags; the count must cover every slot used below, 0 through 11.
     */
    public SeekUpdateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a layout change that puts a different view type in a slot
     * fails here with ClassCastException.
     */
    private SeekUpdateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields given to ViewDataBinding, which matches
        // onFieldChange having nothing to report. Slots 2 through 11 go to the superclass as the
        // level views, with slot 11 passed second.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each view, so the views keep no layout
        // markers in their tags.
        this.etLevel1.setTag(null);
        this.etLevel10.setTag(null);
        this.etLevel2.setTag(null);
        this.etLevel3.setTag(null);
        this.etLevel4.setTag(null);
        this.etLevel5.setTag(null);
        this.etLevel6.setTag(null);
        this.etLevel7.setTag(null);
        this.etLevel8.setTag(null);
        this.etLevel9.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be looked up later from that view.
        setRootTag(root);
        // Sets the invalidate-all bit and requests a rebind, so the first executeBindings both
        // fills the texts and installs the text watchers; without this call no edit would reach
        // the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending seek bit 0x1 is dropped; that loses
                // nothing because 0x4 is also inside the 0x5 mask and the text pass still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between a setter or invalidateAll and the next executeBindings, which
                // clears the bits.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id: 6 goes to setSeek and 1 to setLevel. Any other id
        // returns false so the caller learns this layout has no such variable; an object of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (6 == variableId) {
            setSeek((com.brivodor.myrec.app.record.seek.SeekParam) variable);
        }
        else if (1 == variableId) {
            setLevel((com.brivodor.myrec.app.record.seek.SeekLevel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeek(@Nullable com.brivodor.myrec.app.record.seek.SeekParam Seek) {
        // The field is assigned outside the lock; only the dirty-bit update is synchronized.
        this.mSeek = Seek;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate-all bit survives. Example: 0x4 | 0x1 = 0x5,
            // and the next pass refreshes the texts and installs the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // The rebind request schedules executeBindings rather than running it here, so several
        // setter calls before that pass share one pass.
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable com.brivodor.myrec.app.record.seek.SeekLevel Level) {
        // Stores the reference only: unlike setSeek it sets no dirty bit, sends no change notice
        // and requests no rebind.
        this.mLevel = Level;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can schedule a rebind; changes
        // made to SeekParam outside these views show up only after setSeek or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step; a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mSeek.name
        java.lang.String mSeekName = null;
        // mSeek.remark.level1
        java.lang.String mSeekRemarkLevel1 = null;
        // mSeek.remark.level10
        java.lang.String mSeekRemarkLevel10 = null;
        // mSeek.remark.level2
        java.lang.String mSeekRemarkLevel2 = null;
        // mSeek.remark.level3
        java.lang.String mSeekRemarkLevel3 = null;
        // mSeek.remark.level4
        java.lang.String mSeekRemarkLevel4 = null;
        // mSeek.remark.level5
        java.lang.String mSeekRemarkLevel5 = null;
        // mSeek.remark.level6
        java.lang.String mSeekRemarkLevel6 = null;
        // mSeek.remark
        com.brivodor.myrec.app.record.seek.SeekLevel mSeekRemark = null;
        // mSeek.remark.level7
        java.lang.String mSeekRemarkLevel7 = null;
        // mSeek.remark.level9
        java.lang.String mSeekRemarkLevel9 = null;
        // mSeek.remark.level8
        java.lang.String mSeekRemarkLevel8 = null;
        // mSeek
        com.brivodor.myrec.app.record.seek.SeekParam mSeek = this.mSeek;

        // 0x5 covers the seek bit 0x1 and the invalidate-all bit 0x4. Example: after setSeek alone
        // the snapshot is 0x1, and 0x1 & 0x5 = 0x1, so the model is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null mSeek leaves the name and every level string null, which clears all
                // eleven views below.
                if (mSeek != null) {
                    // read mSeek.name
                    mSeekName = mSeek.getName();
                    // read mSeek.remark
                    mSeekRemark = mSeek.getRemark();
                }


                // A null remark leaves all ten level strings null while the name may still be set.
                if (mSeekRemark != null) {
                    // read mSeek.remark.level10
                    mSeekRemarkLevel10 = mSeekRemark.getLevel10();
                    // read mSeek.remark.level2
                    mSeekRemarkLevel2 = mSeekRemark.getLevel2();
                    // read mSeek.remark.level4
                    mSeekRemarkLevel4 = mSeekRemark.getLevel4();
                    // read mSeek.remark.level6
                    mSeekRemarkLevel6 = mSeekRemark.getLevel6();
                    // read mSeek.remark.level8
                    mSeekRemarkLevel8 = mSeekRemark.getLevel8();
                    // read mSeek.remark.level1
                    mSeekRemarkLevel1 = mSeekRemark.getLevel1();
                    // read mSeek.remark.level3
                    mSeekRemarkLevel3 = mSeekRemark.getLevel3();
                    // read mSeek.remark.level5
                    mSeekRemarkLevel5 = mSeekRemark.getLevel5();
                    // read mSeek.remark.level7
                    mSeekRemarkLevel7 = mSeekRemark.getLevel7();
                    // read mSeek.remark.level9
                    mSeekRemarkLevel9 = mSeekRemark.getLevel9();
                }
        }
        // Same mask as the read block, so exactly the strings just read are written, and null
        // clears a view. The library setter skips a view whose text already matches, which keeps
        // the cursor in place and keeps the inverse listeners from echoing unchanged text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel1, mSeekRemarkLevel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel10, mSeekRemarkLevel10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel2, mSeekRemarkLevel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel3, mSeekRemarkLevel3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel4, mSeekRemarkLevel4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel5, mSeekRemarkLevel5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel6, mSeekRemarkLevel6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel7, mSeekRemarkLevel7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel8, mSeekRemarkLevel8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLevel9, mSeekRemarkLevel9);
            // The name goes to the view held in this class rather than to a superclass field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mSeekName);
        }
        // Only the invalidate-all bit installs watchers. Example: a snapshot of 0x1 gives 0x1 &
        // 0x4 = 0, so setSeek refreshes the texts without adding watchers again, and the watchers
        // already in place read the current mSeek on each change.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three null callbacks leave only the inverse listener, which the library's
            // watcher calls after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLevel9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLevel9androidTextAttrChanged);
            // The name view gets its own listener, which writes straight to mSeek.setName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seek
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
