/*
 * Exposes the left, date and right TextViews of the seek_month_header layout, which
 * seek_month_activity includes twice. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * The overloads with no component argument hand DataBindingUtil's default component to the
 * deprecated ones, and a subclass passes the found views to the protected constructor.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

@SuppressWarnings("unchecked")
public abstract class SeekMonthHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  /**
   * The TextViews come from the subclass already cast; _localFieldCount is how many observable
   * fields it watches.
   */
  protected SeekMonthHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView leftTv, TextView rightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  /**
   * attachToRoot true adds the layout to root; false uses root, which may be null, only for layout
   * parameters.
   */
  @NonNull
  public static SeekMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeekMonthHeaderBinding>inflateInternal(inflater, R.layout.seek_month_header, root, attachToRoot, component);
  }

  @NonNull
  public static SeekMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeekMonthHeaderBinding>inflateInternal(inflater, R.layout.seek_month_header, null, false, component);
  }

  public static SeekMonthHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekMonthHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated seek_month_header layout.
    return (SeekMonthHeaderBinding)bind(component, view, R.layout.seek_month_header);
  }
}
