/*
 * Defines the binding type for punch_activity with one RecyclerView field, plus static factories
 * that inflate R.layout.punch_activity or wrap an inflated view. The factories without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.myrec.R;

/**
 * Abstract: a binding object comes from the factories below, which the library resolves to a
 * concrete subclass by layout id.
 */
@SuppressWarnings("unchecked")
public abstract class PunchActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerActive;

  protected PunchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerActive) {
    // _localFieldCount counts observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerActive = recyclerActive;
  }

  @NonNull
  public static PunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated screen to root; false uses root only for layout params.
    return ViewDataBinding.<PunchActivityBinding>inflateInternal(inflater, R.layout.punch_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach.
    return ViewDataBinding.<PunchActivityBinding>inflateInternal(inflater, R.layout.punch_activity, null, false, component);
  }

  public static PunchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PunchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PunchActivityBinding)bind(component, view, R.layout.punch_activity);
  }
}
