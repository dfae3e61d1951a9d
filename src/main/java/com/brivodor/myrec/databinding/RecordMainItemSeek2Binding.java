/*
 * Declares the binding type for record_main_item_seek2, which has no view fields, plus static
 * inflate and bind factories for R.layout.record_main_item_seek2. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Base binding for R.layout.record_main_item_seek2. It has no variables and no id views; no code
 * inflates this layout.
 */
public abstract class RecordMainItemSeek2Binding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding; with no id views there is nothing else to store.
   */
  protected RecordMainItemSeek2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecordMainItemSeek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordMainItemSeek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false only takes layout params from it.
    return ViewDataBinding.<RecordMainItemSeek2Binding>inflateInternal(inflater, R.layout.record_main_item_seek2, root, attachToRoot, component);
  }

  @NonNull
  public static RecordMainItemSeek2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordMainItemSeek2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<RecordMainItemSeek2Binding>inflateInternal(inflater, R.layout.record_main_item_seek2, null, false, component);
  }

  public static RecordMainItemSeek2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordMainItemSeek2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding; the result is cast to this type.
    return (RecordMainItemSeek2Binding)bind(component, view, R.layout.record_main_item_seek2);
  }
}
