/*
 * Gives final references to three views of the settings layout, a SwitchCompat and two text views,
 * which the subclass fills at construction. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with my_setting_activity. The short forms supply
 * DataBindingUtil's default component.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Typed access to the views of R.layout.my_setting_activity. The layout has no variables.
 */
public abstract class MySettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loginoutTv;

  /**
   * The checked state is read from the view itself; the binding holds no value of its own.
   */
  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final AppCompatTextView versionTv;

  /**
   * The argument order is loginoutTv, pushSwitch, versionTv, and the Impl passes slots 3, 1 and 2
   * to match it.
   */
  protected MySettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loginoutTv, SwitchCompat pushSwitch, AppCompatTextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginoutTv = loginoutTv;
    this.pushSwitch = pushSwitch;
    this.versionTv = versionTv;
  }

  @NonNull
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MySettingActivityBinding>inflateInternal(inflater, R.layout.my_setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MySettingActivityBinding>inflateInternal(inflater, R.layout.my_setting_activity, null, false, component);
  }

  /**
   * Binds an already inflated my_setting_activity root instead of inflating a new one.
   */
  public static MySettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a my_setting_activity layout.
    return (MySettingActivityBinding)bind(component, view, R.layout.my_setting_activity);
  }
}
