/*
 * Exposes the calendar_main_include_top layout as a data binding with six views: two image views,
 * a Guideline and three text views. It appears as the top child of the main calendar binding,
 * which registers it and passes invalidation and lifecycle down to it. The inflate overloads build
 * the views from the layout, and bind wraps an existing tree. The overloads without a component
 * pass the default component to the deprecated overloads, which call the library.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public abstract class CalendarMainIncludeTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Guideline mid;

  @NonNull
  public final AppCompatTextView monthTv;

  @NonNull
  public final AppCompatImageView nextIv;

  @NonNull
  public final AppCompatTextView todayTv;

  @NonNull
  public final AppCompatTextView yearTv;

  /**
   * Only subclasses call this, with views already located; the Guideline is kept like the other
   * views.
   */
  protected CalendarMainIncludeTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, Guideline mid, AppCompatTextView monthTv,
      AppCompatImageView nextIv, AppCompatTextView todayTv, AppCompatTextView yearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.mid = mid;
    this.monthTv = monthTv;
    this.nextIv = nextIv;
    this.todayTv = todayTv;
    this.yearTv = yearTv;
  }

  @NonNull
  public static CalendarMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the views detached, and root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects calendar_main_include_top, and the library result is typed to this
    // binding.
    return ViewDataBinding.<CalendarMainIncludeTopBinding>inflateInternal(inflater, R.layout.calendar_main_include_top, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<CalendarMainIncludeTopBinding>inflateInternal(inflater, R.layout.calendar_main_include_top, null, false, component);
  }

  public static CalendarMainIncludeTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarMainIncludeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from calendar_main_include_top, casting the library's result
    // to this type.
    return (CalendarMainIncludeTopBinding)bind(component, view, R.layout.calendar_main_include_top);
  }
}
