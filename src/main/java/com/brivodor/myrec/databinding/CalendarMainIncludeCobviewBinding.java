/*
 * Exposes the calendar_main_include_cobview layout as a data binding with four views: a
 * CobwebView, a text view, a FrameLayout and a RecyclerView. It is used on its own or as the
 * cobeAndMatter child of the main calendar binding. The inflate overloads create the views from
 * the layout, and bind wraps an existing tree. The overloads without a component pass the default
 * component to the deprecated overloads, which make the library call.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.lib.cobweb.CobwebView;
import com.brivodor.myrec.R;

public abstract class CalendarMainIncludeCobviewBinding extends ViewDataBinding {
  @NonNull
  public final CobwebView cobview;

  @NonNull
  public final TextView matterEmpty;

  @NonNull
  public final FrameLayout matterLayout;

  @NonNull
  public final RecyclerView matterList;

  /**
   * Only subclasses call this, passing views already found in the layout; each is kept as given in
   * its final field.
   */
  protected CalendarMainIncludeCobviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CobwebView cobview,
      TextView matterEmpty, FrameLayout matterLayout, RecyclerView matterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cobview = cobview;
    this.matterEmpty = matterEmpty;
    this.matterLayout = matterLayout;
    this.matterList = matterList;
  }

  @NonNull
  public static CalendarMainIncludeCobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on attachToRoot: false keeps the views detached, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainIncludeCobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects calendar_main_include_cobview, and the result is typed as this
    // binding.
    return ViewDataBinding.<CalendarMainIncludeCobviewBinding>inflateInternal(inflater, R.layout.calendar_main_include_cobview, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarMainIncludeCobviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainIncludeCobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree; the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<CalendarMainIncludeCobviewBinding>inflateInternal(inflater, R.layout.calendar_main_include_cobview, null, false, component);
  }

  public static CalendarMainIncludeCobviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarMainIncludeCobviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from calendar_main_include_cobview and casts the library's
    // result to this type.
    return (CalendarMainIncludeCobviewBinding)bind(component, view, R.layout.calendar_main_include_cobview);
  }
}
