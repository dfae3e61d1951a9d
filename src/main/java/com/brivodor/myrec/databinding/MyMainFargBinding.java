/*
 * Declares the view references and the user variable for the my_main_farg layout, plus static
 * factories that inflate or bind that layout and return its binding. Six fields are
 * MyMainIncludeItemBinding rows that the constructor registers as contained bindings. The rest are
 * plain views that are only stored. mUser is written through the abstract setUser and read back by
 * getUser.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Every field is final and non-null, and is filled once by the constructor from views the subclass
 * has already mapped.
 */
public abstract class MyMainFargBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding downloadItem;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView inboxIv;
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding languageItem;
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding lockItem;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat lockSwitch;
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding mobileItem;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView profileIv;
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding serviceItem;
  @NonNull
  public final com.brivodor.myrec.databinding.MyMainIncludeItemBinding settingsItem;
  @Bindable
  protected com.brivodor.myrec.app.user.model.UserInfo mUser;

  protected MyMainFargBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding downloadItem,
      androidx.appcompat.widget.AppCompatImageView inboxIv,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding languageItem,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding lockItem,
      androidx.appcompat.widget.SwitchCompat lockSwitch,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding mobileItem,
      androidx.appcompat.widget.AppCompatImageView profileIv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding serviceItem,
      com.brivodor.myrec.databinding.MyMainIncludeItemBinding settingsItem) {
    // _localFieldCount sets how many observable slots the superclass reserves. The subclass passes
    // 6, one per included row.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadItem = downloadItem;
    // setContainedBinding runs for each of the six row bindings, linking them to this parent.
    // Plain views such as inboxIv, lockSwitch or refreshLayout are only stored.
    setContainedBinding(this.downloadItem);;
    this.inboxIv = inboxIv;
    this.languageItem = languageItem;
    setContainedBinding(this.languageItem);;
    this.lockItem = lockItem;
    setContainedBinding(this.lockItem);;
    this.lockSwitch = lockSwitch;
    this.mobileItem = mobileItem;
    setContainedBinding(this.mobileItem);;
    this.profileIv = profileIv;
    this.refreshLayout = refreshLayout;
    this.serviceItem = serviceItem;
    setContainedBinding(this.serviceItem);;
    this.settingsItem = settingsItem;
    setContainedBinding(this.settingsItem);;
  }
  /**
   * Abstract because the dirty-bit bookkeeping lives in the subclass. getUser returns the last
   * stored value, or null before any set.
   */
  public abstract void setUser(@Nullable com.brivodor.myrec.app.user.model.UserInfo User);
  @Nullable
  public com.brivodor.myrec.app.user.model.UserInfo getUser() {
    return mUser;
  }
  @NonNull
  public static MyMainFargBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, which is null unless
    // one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyMainFargBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.my_main_farg under root, attaching it only when
    // attachToRoot is true, and builds the binding for the result.
    return ViewDataBinding.<MyMainFargBinding>inflateInternal(inflater, R.layout.my_main_farg, root, attachToRoot, component);
  }
  @NonNull
  public static MyMainFargBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyMainFargBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false means the view is inflated without a container's layout params and
    // is left unattached.
    return ViewDataBinding.<MyMainFargBinding>inflateInternal(inflater, R.layout.my_main_farg, null, false, component);
  }
  public static MyMainFargBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MyMainFargBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the library which binding to
    // build, so the cast to this type holds for this layout.
    return (MyMainFargBinding)bind(component, view, R.layout.my_main_farg);
  }
}
