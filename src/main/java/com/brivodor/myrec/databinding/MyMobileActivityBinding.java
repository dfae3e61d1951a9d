/*
 * Exposes ten view references through final fields fixed at construction: two LinearLayout groups,
 * four InputView entries and four AppCompatTextView views. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with my_mobile_activity, and supply the
 * default binding component when a caller gives none. MyMobileActivityBindingImpl hands the views
 * to the protected constructor.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.ui.widget.InputView;

/**
 * Typed access to the views of R.layout.my_mobile_activity: the old-number step and the new-number
 * step, which starts hidden. The layout has no variables.
 */
public abstract class MyMobileActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mobileNewLayout;

  @NonNull
  public final LinearLayout mobileOldLayout;

  @NonNull
  public final AppCompatTextView newCodeSend;

  /**
   * newInput and newIvCode share the InputView type, as do oldInput and oldIvCode, so only the
   * constructor's argument order tells them apart.
   */
  @NonNull
  public final InputView newInput;

  @NonNull
  public final InputView newIvCode;

  @NonNull
  public final AppCompatTextView newSubmit;

  @NonNull
  public final AppCompatTextView oldCodeSend;

  @NonNull
  public final InputView oldInput;

  @NonNull
  public final InputView oldIvCode;

  @NonNull
  public final AppCompatTextView oldSubmit;

  /**
   * Parameters are in alphabetical field order, which the Impl must match when it passes slots.
   * Swapping two arguments of the same type would still compile but wire the wrong view.
   */
  protected MyMobileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mobileNewLayout, LinearLayout mobileOldLayout, AppCompatTextView newCodeSend, InputView newInput, InputView newIvCode, AppCompatTextView newSubmit, AppCompatTextView oldCodeSend, InputView oldInput, InputView oldIvCode, AppCompatTextView oldSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileNewLayout = mobileNewLayout;
    this.mobileOldLayout = mobileOldLayout;
    this.newCodeSend = newCodeSend;
    this.newInput = newInput;
    this.newIvCode = newIvCode;
    this.newSubmit = newSubmit;
    this.oldCodeSend = oldCodeSend;
    this.oldInput = oldInput;
    this.oldIvCode = oldIvCode;
    this.oldSubmit = oldSubmit;
  }

  @NonNull
  public static MyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is the path for callers that do not use a
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates my_mobile_activity and returns the binding made for it. With
    // attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<MyMobileActivityBinding>inflateInternal(inflater, R.layout.my_mobile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyMobileActivityBinding>inflateInternal(inflater, R.layout.my_mobile_activity, null, false, component);
  }

  public static MyMobileActivityBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMobileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a my_mobile_activity layout.
    return (MyMobileActivityBinding)bind(component, view, R.layout.my_mobile_activity);
  }
}
