/*
 * Exposes the views of the matter_add_activity layout as public fields and holds one bindable
 * MatterEntity, mParam. The static inflate overloads build the binding from that layout, and the
 * bind overloads attach it to a view that already exists. Both paths hand
 * R.layout.matter_add_activity to ViewDataBinding, which returns the concrete subclass; that
 * subclass implements setParam and copies the entity into the views. Callers use widgets such as
 * nameEt, remarkEt and the two switches directly, and read the current entity back through
 * getParam.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.matter.model.MatterEntity;

public abstract class MatterAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cycleLayout;

  @NonNull
  public final SwitchCompat cycleSwitch;

  @NonNull
  public final AppCompatTextView cycleType;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final LinearLayout narmalLayout;

  @NonNull
  public final AppCompatEditText remarkEt;

  @NonNull
  public final SwitchCompat sysCalendarSwitch;

  @NonNull
  public final AppCompatTextView timeCycle;

  @NonNull
  public final AppCompatTextView timeEnd;

  @NonNull
  public final AppCompatTextView timeStart;

  /**
   * The entity behind the edit fields. Only the subclass's setParam writes it, and getParam
   * returns it as it is, so it stays null until a value is set.
   */
  @Bindable
  protected MatterEntity mParam;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected MatterAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cycleLayout, SwitchCompat cycleSwitch, AppCompatTextView cycleType,
      AppCompatEditText nameEt, LinearLayout narmalLayout, AppCompatEditText remarkEt,
      SwitchCompat sysCalendarSwitch, AppCompatTextView timeCycle, AppCompatTextView timeEnd,
      AppCompatTextView timeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLayout = cycleLayout;
    this.cycleSwitch = cycleSwitch;
    this.cycleType = cycleType;
    this.nameEt = nameEt;
    this.narmalLayout = narmalLayout;
    this.remarkEt = remarkEt;
    this.sysCalendarSwitch = sysCalendarSwitch;
    this.timeCycle = timeCycle;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  /**
   * The subclass implementation stores the entity, marks it dirty and requests a rebind, so the
   * name and remark fields show it after the next binding pass.
   */
  public abstract void setParam(@Nullable MatterEntity param);

  @Nullable
  public MatterEntity getParam() {
    return mParam;
  }

  @NonNull
  public static MatterAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil; the deprecated overload
    // below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<MatterAddActivityBinding>inflateInternal(inflater, R.layout.matter_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MatterAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<MatterAddActivityBinding>inflateInternal(inflater, R.layout.matter_add_activity, null, false, component);
  }

  public static MatterAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatterAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from matter_add_activity; the layout id tells the
    // library which binding class to build.
    return (MatterAddActivityBinding)bind(component, view, R.layout.matter_add_activity);
  }
}
