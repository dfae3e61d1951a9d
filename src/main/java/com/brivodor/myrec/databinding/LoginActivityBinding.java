/*
 * Holds final references to the seven views of the login layout: two InputView entries and five
 * AppCompatTextView views. It also offers static ways to get an instance. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with login_activity, and passes the
 * default binding component when the caller gives none. LoginActivityBindingImpl then fills the
 * fields through the protected constructor.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.ui.widget.InputView;

/**
 * Typed access to the views of R.layout.login_activity. The layout has no variables.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding keeps pointing at the views
   * it was built from.
   */
  @NonNull
  public final AppCompatTextView btnForget;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnLoginQq;

  @NonNull
  public final AppCompatTextView btnLoginWechat;

  @NonNull
  public final AppCompatTextView btnRegister;

  /**
   * InputView is the app's own widget from ui.widget, unlike the AppCompat text views above it.
   */
  @NonNull
  public final InputView ivMobile;

  @NonNull
  public final InputView ivPwd;

  /**
   * Views arrive in alphabetical field order, and the Impl must pass its slots in that order. It
   * passes 0 for _localFieldCount.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnForget, AppCompatTextView btnLogin, AppCompatTextView btnLoginQq, AppCompatTextView btnLoginWechat, AppCompatTextView btnRegister, InputView ivMobile, InputView ivPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnLoginQq = btnLoginQq;
    this.btnLoginWechat = btnLoginWechat;
    this.btnRegister = btnRegister;
    this.ivMobile = ivMobile;
    this.ivPwd = ivPwd;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a login_activity layout.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
