/*
 * Declares the punch_add_activity binding with two view fields, an icon RecyclerView and a title
 * EditText, plus static factories that inflate R.layout.punch_add_activity or wrap an existing
 * view. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.myrec.R;

@SuppressWarnings("unchecked")
public abstract class PunchAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final EditText titleEt;

  /**
   * Parameters are in alphabetical order of field name, iconList before titleEt, which the
   * subclass follows when passing its slots.
   */
  protected PunchAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView iconList, EditText titleEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconList = iconList;
    this.titleEt = titleEt;
  }

  @NonNull
  public static PunchAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PunchAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the screen is added to root; with false root only supplies layout
    // params.
    return ViewDataBinding.<PunchAddActivityBinding>inflateInternal(inflater, R.layout.punch_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PunchAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PunchAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PunchAddActivityBinding>inflateInternal(inflater, R.layout.punch_add_activity, null, false, component);
  }

  public static PunchAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PunchAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build; the result is cast here.
    return (PunchAddActivityBinding)bind(component, view, R.layout.punch_add_activity);
  }
}
