/*
 * Exposes the same view fields as SeekMonthIncludeBinding, but for the seek_month_item layout and
 * with a bindable SeekMonthBean as its item. Callers either inflate a new tree through one of the
 * inflate overloads or wrap an existing one with bind. The forms without a component hand
 * DataBindingUtil's default component to the deprecated ones. Views are stored once in the
 * constructor; setSeekItem is abstract, so the concrete binding controls when a bean's values
 * reach the views.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.seek.SeekMonthBean;

@SuppressWarnings("unchecked")
public abstract class SeekMonthItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final VerticalSeekBar vseekbar;

  @NonNull
  public final VerticalSeekBarWrapper vseekbarLayout;

  /**
   * Item whose values are shown; it is null until setSeekItem runs, and getSeekItem hands it back
   * as is.
   */
  @Bindable
  protected SeekMonthBean mSeekItem;

  /**
   * Each view argument must already come from the inflated seek_month_item tree; _localFieldCount
   * sizes the base class's table of observed objects.
   */
  protected SeekMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameTv, AppCompatTextView statusTv, VerticalSeekBar vseekbar,
      VerticalSeekBarWrapper vseekbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.vseekbar = vseekbar;
    this.vseekbarLayout = vseekbarLayout;
  }

  public abstract void setSeekItem(@Nullable SeekMonthBean seekItem);

  @Nullable
  public SeekMonthBean getSeekItem() {
    return mSeekItem;
  }

  @NonNull
  public static SeekMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeekMonthItemBinding>inflateInternal(inflater, R.layout.seek_month_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeekMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new tree is returned unattached, and the caller adds getRoot() to a
    // container itself if needed.
    return ViewDataBinding.<SeekMonthItemBinding>inflateInternal(inflater, R.layout.seek_month_item, null, false, component);
  }

  public static SeekMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekMonthItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeekMonthItemBinding)bind(component, view, R.layout.seek_month_item);
  }
}
