/*
 * Lets a caller reach the register_activity views as fields instead of looking each one up by id.
 * Each inflate overload inflates that layout through ViewDataBinding.inflateInternal, and each
 * bind overload wraps a view tree that is already inflated. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated overloads that take one.
 * A subclass supplies the found views through the protected constructor, and the final fields keep
 * those views for the binding's lifetime.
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
 * Typed access to the views of R.layout.register_activity. The layout has no variables.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAgreement;

  @NonNull
  public final AppCompatTextView btnCodeSend;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final InputView ivCode;

  @NonNull
  public final InputView ivMobile;

  @NonNull
  public final InputView ivPwd;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount tells the base class
   * how many observable fields the subclass will watch.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAgreement, AppCompatTextView btnCodeSend, AppCompatTextView btnSubmit, InputView ivCode, InputView ivMobile, InputView ivPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreement = btnAgreement;
    this.btnCodeSend = btnCodeSend;
    this.btnSubmit = btnSubmit;
    this.ivCode = ivCode;
    this.ivMobile = ivMobile;
    this.ivPwd = ivPwd;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is in no container until
    // the caller adds it.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a register_activity layout.
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
