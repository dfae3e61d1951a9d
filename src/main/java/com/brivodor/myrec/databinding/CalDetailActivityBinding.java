/*
 * Exposes the six views of the cal_detail_activity layout as final fields of a data binding: a
 * CobwebView, a text view, a RecyclerView, a plain View, a SmartRefreshLayout and an editable text
 * field. The inflate overloads create those views from the layout and return the binding. The bind
 * overloads attach to a view tree that already exists. The overloads without a component argument
 * forward the default component to the deprecated variants, which make the actual library call.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brivodor.lib.cobweb.CobwebView;
import com.brivodor.myrec.R;

public abstract class CalDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CobwebView cobview;

  @NonNull
  public final AppCompatTextView currentTv;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View lastLine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText remark;

  /**
   * Only subclasses call this, after locating the views; each argument is stored unchanged in its
   * matching final field.
   */
  protected CalDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CobwebView cobview, AppCompatTextView currentTv, RecyclerView itemList, View lastLine,
      SmartRefreshLayout refreshLayout, AppCompatEditText remark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cobview = cobview;
    this.currentTv = currentTv;
    this.itemList = itemList;
    this.lastLine = lastLine;
    this.refreshLayout = refreshLayout;
    this.remark = remark;
  }

  @NonNull
  public static CalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views join root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id cal_detail_activity selects the XML, and the returned binding is typed to this
    // class.
    return ViewDataBinding.<CalDetailActivityBinding>inflateInternal(inflater, R.layout.cal_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CalDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places the root view, for example through
    // setContentView in an activity.
    return ViewDataBinding.<CalDetailActivityBinding>inflateInternal(inflater, R.layout.cal_detail_activity, null, false, component);
  }

  public static CalDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from cal_detail_activity; the library result is cast to this
    // class.
    return (CalDetailActivityBinding)bind(component, view, R.layout.cal_detail_activity);
  }
}
