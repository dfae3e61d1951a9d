/*
 * Binds a UserInfo onto a profile screen. The constructor maps the inflated view tree into a
 * 13-slot array, passes the views to the superclass and schedules a full rebind. setUser, or
 * setVariable with id 14, stores the user, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, then copies age, gender, industry,
 * username and image from the user into the views. The 64-bit mDirtyFlags is the state shared by
 * the setters and the rebind pass: 0x1 marks the user and 0x2 a full invalidation.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class MyInfoActivityBindingImpl extends MyInfoActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. These id-only views take slots 6 to 12.
        // Slots 0 to 5 hold the views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_profile, 6);
        sViewsWithIds.put(R.id.profile_goin, 7);
        sViewsWithIds.put(R.id.gender_goin, 8);
        sViewsWithIds.put(R.id.age_goin, 9);
        sViewsWithIds.put(R.id.industry_goin, 10);
        sViewsWithIds.put(R.id.label_tv, 11);
        sViewsWithIds.put(R.id.flow_layout, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MyInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the six bound views in slots 0 to 5 plus the seven id-mapped views
        // in slots 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked; that is why
        // onFieldChange always returns false. Each cast must match its slot, for example
        // bindings[9] is the view with id age_goin and bindings[2] is nameInput.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.ageInput.setTag(null);
        this.genderTv.setTag(null);
        this.industryInput.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        this.profileIv.setTag(null);
        // setRootTag marks the root with this binding once the bound views' own tags are cleared.
        setRootTag(root);
        // Forces a first pass even if setUser is never called; with a null user every text is set
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces any pending bits with 0x2 alone.
                // executeBindings tests the mask 0x3, so this bit alone triggers the full copy.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this object's own bits decide the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the one variable id this layout accepts. Any other id changes nothing and returns
        // false, so the caller can tell that the variable belongs elsewhere.
        if (14 == variableId) {
            setUser((com.brivodor.myrec.app.user.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.brivodor.myrec.app.user.model.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2 bit intact. The notify and the rebind request follow, so
            // listeners and the views both see the new user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change callback is reported as not handled.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means a setUser that runs during this pass sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAge = null;
        java.lang.String userGender = null;
        java.lang.String userUsername = null;
        com.brivodor.myrec.app.user.model.UserInfo user = mUser;
        java.lang.String userIndustry = null;
        java.lang.String userImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all five locals stay null, so every text is cleared and
                // profileUrl receives null.
                if (user != null) {
                    // read user.age
                    userAge = user.getAge();
                    // read user.gender
                    userGender = user.getGender();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.industry
                    userIndustry = user.getIndustry();
                    // read user.image
                    userImage = user.getImage();
                }
        }
        // Both bits share one mask. After setUser dirtyFlags is 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll it is 0x2, and 0x2 & 0x3 = 2. Either value runs the same updates.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageInput, userAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderTv, userGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industryInput, userIndustry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, userUsername);
            // The image string goes through the app's profileUrl adapter rather than a text
            // setter.
            com.brivodor.myrec.ui.adapter.BindingAdapterKt.profileUrl(this.profileIv, userImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
