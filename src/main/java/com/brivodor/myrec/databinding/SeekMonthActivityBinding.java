/*
 * Holds the views of seek_month_activity: two RecyclerViews and two included seek_month_header
 * layouts, each exposed as its own SeekMonthHeaderBinding rather than as a view. The constructor
 * registers both header bindings as contained in this one. The inflate and bind overloads create
 * or attach the binding, and the overloads lacking a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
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

@SuppressWarnings("unchecked")
public abstract class SeekMonthActivityBinding extends ViewDataBinding {
  @NonNull
  public final SeekMonthHeaderBinding header0;

  @NonNull
  public final SeekMonthHeaderBinding header1;

  @NonNull
  public final RecyclerView monthSeekList0;

  @NonNull
  public final RecyclerView monthSeekList1;

  protected SeekMonthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekMonthHeaderBinding header0, SeekMonthHeaderBinding header1, RecyclerView monthSeekList0,
      RecyclerView monthSeekList1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header0 = header0;
    // Marks header0 as contained in this binding, so a rebind the header asks for is forwarded to
    // this parent.
    setContainedBinding(this.header0);
    this.header1 = header1;
    setContainedBinding(this.header1);
    this.monthSeekList0 = monthSeekList0;
    this.monthSeekList1 = monthSeekList1;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root, which may be null, only
   * for layout parameters.
   */
  @NonNull
  public static SeekMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeekMonthActivityBinding>inflateInternal(inflater, R.layout.seek_month_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SeekMonthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is in no container until the caller adds it.
    return ViewDataBinding.<SeekMonthActivityBinding>inflateInternal(inflater, R.layout.seek_month_activity, null, false, component);
  }

  public static SeekMonthActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekMonthActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeekMonthActivityBinding)bind(component, view, R.layout.seek_month_activity);
  }
}
