/*
 * Binds a UserInfo and six reusable row bindings onto a main screen layout. mapBindings fills 14
 * slots, six of them with MyMainIncludeItemBinding rows made from the included item layout, and
 * the constructor hands these to the superclass and then invalidates everything. Dirty bits 0x1 to
 * 0x20 record changes reported by each row, 0x40 the user and 0x80 a full invalidation.
 * executeBindings copies username, telephone and image when the user or full bit is set, sets
 * fixed icons and titles on the rows only on a full invalidation, and then runs each row's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to all six
 * rows.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class MyMainFargBindingImpl extends MyMainFargBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots in all. setIncludes(1, ...) says the LinearLayout in slot 1 contains five rows
        // placed in slots 5, 6, 7, 9 and 10. setIncludes(4, ...) puts the one row inside the
        // FrameLayout of slot 4 into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"my_main_include_item", "my_main_include_item", "my_main_include_item", "my_main_include_item", "my_main_include_item"},
            new int[] {5, 6, 7, 9, 10},
            new int[] {R.layout.my_main_include_item, R.layout.my_main_include_item, R.layout.my_main_include_item, R.layout.my_main_include_item, R.layout.my_main_include_item});
        sIncludes.setIncludes(4, 
            new String[] {"my_main_include_item"},
            new int[] {8},
            new int[] {R.layout.my_main_include_item});
        // Id-only views take slots 11 to 13. For example inbox_iv lands in slot 11, which the
        // constructor passes on as inboxIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inbox_iv, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.lock_switch, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public MyMainFargBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = five bound views in slots 0 to 4, six rows in slots 5 to 10 and three id-only views
        // in slots 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyMainFargBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, matching cases 0 to 5 in onFieldChange. The arguments follow the
        // superclass's parameter order, not slot order: downloadItem is slot 9, languageItem 6,
        // lockItem 8 (the row in the FrameLayout), mobileItem 5, serviceItem 7 and settingsItem
        // 10.
        super(bindingComponent, root, 6
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[6]
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[7]
            , (com.brivodor.myrec.databinding.MyMainIncludeItemBinding) bindings[10]
            );
        // Slots 0, 1, 3 and 4 have no public field and are kept privately. mboundView3 is where
        // executeBindings writes the username.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.profileIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80 alone. Each row is then invalidated too, so
                // the next pass both resets every row's icon and title and rebinds every row.
                mDirtyFlags = 0x80L;
        }
        mobileItem.invalidateAll();
        languageItem.invalidateAll();
        serviceItem.invalidateAll();
        lockItem.invalidateAll();
        downloadItem.invalidateAll();
        settingsItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own bits first, then each row in turn. A row with pending work
        // makes the parent report true even when its own bits are zero.
        if (mobileItem.hasPendingBindings()) {
            return true;
        }
        if (languageItem.hasPendingBindings()) {
            return true;
        }
        if (serviceItem.hasPendingBindings()) {
            return true;
        }
        if (lockItem.hasPendingBindings()) {
            return true;
        }
        if (downloadItem.hasPendingBindings()) {
            return true;
        }
        if (settingsItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id 14 that setUser passes to notifyPropertyChanged.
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
            // Sets bit 0x40, which executeBindings tests together with the full bit through the
            // mask 0xc0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row receives the same owner as the parent, so they all share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mobileItem.setLifecycleOwner(lifecycleOwner);
        languageItem.setLifecycleOwner(lifecycleOwner);
        serviceItem.setLifecycleOwner(lifecycleOwner);
        lockItem.setLifecycleOwner(lifecycleOwner);
        downloadItem.setLifecycleOwner(lifecycleOwner);
        settingsItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which row reported a change. Any id other than 0 to 5 falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeMobileItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
            case 1 :
                return onChangeLanguageItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
            case 2 :
                return onChangeDownloadItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
            case 3 :
                return onChangeLockItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
            case 4 :
                return onChangeSettingsItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
            case 5 :
                return onChangeServiceItem((com.brivodor.myrec.databinding.MyMainIncludeItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id data binding uses for a change to all properties, by
     * setting its own bit and returning true. The bit is recorded, but executeBindings tests only
     * 0xc0 and 0x80, and every row is rebound through executeBindingsOn on each pass anyway.
     */
    private boolean onChangeMobileItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding MobileItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLanguageItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding LanguageItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding DownloadItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLockItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding LockItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding SettingsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceItem(com.brivodor.myrec.databinding.MyMainIncludeItemBinding ServiceItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a change that arrives during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivodor.myrec.app.user.model.UserInfo user = mUser;
        java.lang.String userUsername = null;
        java.lang.String userTelephone = null;
        java.lang.String userImage = null;
        // 0xc0 = 0x40 | 0x80. After setUser dirtyFlags is 0x40, and 0x40 & 0xc0 = 0x40, so the
        // user fields are read. A row-only change such as 0x4 gives 0 and skips them.
        if ((dirtyFlags & 0xc0L) != 0) {


            // A null user leaves all three values null, which clears the name text and passes null
            // to profileUrl and to the mobile row's setCont.
            if (user != null) {
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.telephone
                    userTelephone = user.getTelephone();
                    // read user.image
                    userImage = user.getImage();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userUsername);
            com.brivodor.myrec.ui.adapter.BindingAdapterKt.profileUrl(this.profileIv, userImage);
        }
        // Runs only on a full invalidation, that is after construction or invalidateAll, so a user
        // change alone does not reset the rows' icons and titles. The lock row is the only one
        // that gets setHideArrow(true).
        if ((dirtyFlags & 0x80L) != 0) {

            // Drawables and strings are resolved through the root view's context and resources.
            this.downloadItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_download));
            this.downloadItem.setTitle(getRoot().getResources().getString(R.string.my_item_download));
            this.languageItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_language));
            this.languageItem.setTitle(getRoot().getResources().getString(R.string.my_item_language));
            this.lockItem.setHideArrow(true);
            this.lockItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_lock));
            this.lockItem.setTitle(getRoot().getResources().getString(R.string.my_item_lock));
            this.mobileItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_mobile));
            this.mobileItem.setTitle(getRoot().getResources().getString(R.string.my_item_mobile));
            this.serviceItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_service));
            this.serviceItem.setTitle(getRoot().getResources().getString(R.string.my_item_service));
            this.settingsItem.setIcon(getDrawableFromResource(getRoot(), R.drawable.img_my_setting));
            this.settingsItem.setTitle(getRoot().getResources().getString(R.string.my_item_setting));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The telephone reaches the mobile row only through its setCont, so that row's own
            // binding decides how it is shown.
            this.mobileItem.setCont(userTelephone);
        }
        // Runs each row's pending bindings now, after its variables are set, so the rows show
        // their new values in this same pass instead of waiting for their own scheduled rebind.
        executeBindingsOn(mobileItem);
        executeBindingsOn(languageItem);
        executeBindingsOn(serviceItem);
        executeBindingsOn(lockItem);
        executeBindingsOn(downloadItem);
        executeBindingsOn(settingsItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mobileItem
        flag 1 (0x2L): languageItem
        flag 2 (0x4L): downloadItem
        flag 3 (0x8L): lockItem
        flag 4 (0x10L): settingsItem
        flag 5 (0x20L): serviceItem
        flag 6 (0x40L): user
        flag 7 (0x80L): null
    flag mapping end*/
}
