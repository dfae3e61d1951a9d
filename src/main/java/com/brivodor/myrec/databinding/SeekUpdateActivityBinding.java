/*
 * Binds the seek_update_activity layout, exposing only its seekLayout container and declaring no
 * data variables. Creation goes through the inflate overloads, which build a new tree, or through
 * bind, which wraps an existing one; the forms without a component use DataBindingUtil's default.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

@SuppressWarnings("unchecked")
public abstract class SeekUpdateActivityBinding extends ViewDataBinding {
  /**
   * Container found by its seek_layout id; the binding itself puts nothing into it, so any
   * children are added by whoever holds the binding.
   */
  @NonNull
  public final LinearLayout seekLayout;

  protected SeekUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout seekLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekLayout = seekLayout;
  }

  @NonNull
  public static SeekUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties every overload to seek_update_activity; with attachToRoot true, the new
    // tree is added to root at once.
    return ViewDataBinding.<SeekUpdateActivityBinding>inflateInternal(inflater, R.layout.seek_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SeekUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeekUpdateActivityBinding>inflateInternal(inflater, R.layout.seek_update_activity, null, false, component);
  }

  public static SeekUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a seek_update_activity tree.
    return (SeekUpdateActivityBinding)bind(component, view, R.layout.seek_update_activity);
  }
}
