/*
 * Exposes the cal_main_frag layout as a data binding with two plain views, a CalendarView and a
 * RecyclerView, plus two child bindings for the top bar and the cobweb-and-matter section. The
 * constructor registers each child binding with this parent, so invalidation, pending checks and
 * lifecycle can be passed down. As in the other bindings, inflate creates the views from the
 * layout and bind wraps an existing tree. The overloads without a component use the default
 * component and forward to the deprecated overloads.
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

import com.haibin.calendarview.CalendarView;
import com.brivodor.myrec.R;

public abstract class CalMainFragBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarMainIncludeCobviewBinding cobeAndMatter;

  @NonNull
  public final RecyclerView listPunch;

  @NonNull
  public final CalendarMainIncludeTopBinding top;

  /**
   * Subclasses supply the two child bindings already built from their own layouts; they are stored
   * before registration.
   */
  protected CalMainFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, CalendarMainIncludeCobviewBinding cobeAndMatter,
      RecyclerView listPunch, CalendarMainIncludeTopBinding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.cobeAndMatter = cobeAndMatter;
    // Registers the child with this parent right after storing it, so the two bindings are linked;
    // the same is done for top below.
    setContainedBinding(this.cobeAndMatter);
    this.listPunch = listPunch;
    this.top = top;
    setContainedBinding(this.top);
  }

  @NonNull
  public static CalMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating cal_main_frag also inflates the two child layouts, whose bindings reach the
    // constructor.
    return ViewDataBinding.<CalMainFragBinding>inflateInternal(inflater, R.layout.cal_main_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CalMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: typical for a fragment that returns getRoot() and lets the
    // framework add it.
    return ViewDataBinding.<CalMainFragBinding>inflateInternal(inflater, R.layout.cal_main_frag, null, false, component);
  }

  public static CalMainFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalMainFragBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view tree already inflated from cal_main_frag; the library result is cast to this
    // type.
    return (CalMainFragBinding)bind(component, view, R.layout.cal_main_frag);
  }
}
