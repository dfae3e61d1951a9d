/*
 * Entry points for the calendar_main_punch_item row: every inflate and bind overload ends in a
 * call tied to that layout. The result holds a PunchBean, which the subclass's setter stores in
 * mPunch and getPunch returns.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.punch.PunchBean;

@SuppressWarnings("unchecked")
public abstract class CalendarMainPunchItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setPunch; it stays null until that is called.
   */
  @Bindable
  protected PunchBean mPunch;

  protected CalendarMainPunchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPunch(@Nullable PunchBean punch);

  @Nullable
  public PunchBean getPunch() {
    return mPunch;
  }

  @NonNull
  public static CalendarMainPunchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainPunchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarMainPunchItemBinding>inflateInternal(inflater, R.layout.calendar_main_punch_item, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarMainPunchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMainPunchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarMainPunchItemBinding>inflateInternal(inflater, R.layout.calendar_main_punch_item, null, false, component);
  }

  public static CalendarMainPunchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarMainPunchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from calendar_main_punch_item, because the layout id decides which
    // binding class is built for it.
    return (CalendarMainPunchItemBinding)bind(component, view, R.layout.calendar_main_punch_item);
  }
}
