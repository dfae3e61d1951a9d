/*
 * Gives typed access to the views of the matter_update_activity layout and holds a MatterEntity as
 * its bindable param. Every static inflate and bind method ends in ViewDataBinding, which builds
 * the concrete binding for that layout and returns it cast to this type. That concrete binding
 * fills the view fields through the protected constructor. Callers set the entity with setParam
 * and read it back with getParam.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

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

public abstract class MatterUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cycleLayout;

  @NonNull
  public final Switch cycleSwitch;

  @NonNull
  public final AppCompatTextView cycleType;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final LinearLayout normalLayout;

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
   * Holds the entity last passed to setParam and stays null until one is set.
   */
  @Bindable
  protected MatterEntity mParam;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. Each view argument becomes the final
   * field of the same name, so every field is set once here and never reassigned.
   */
  protected MatterUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cycleLayout, Switch cycleSwitch, AppCompatTextView cycleType,
      AppCompatEditText nameEt, LinearLayout normalLayout, AppCompatEditText remarkEt,
      SwitchCompat sysCalendarSwitch, AppCompatTextView timeCycle, AppCompatTextView timeEnd,
      AppCompatTextView timeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLayout = cycleLayout;
    this.cycleSwitch = cycleSwitch;
    this.cycleType = cycleType;
    this.nameEt = nameEt;
    this.normalLayout = normalLayout;
    this.remarkEt = remarkEt;
    this.sysCalendarSwitch = sysCalendarSwitch;
    this.timeCycle = timeCycle;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  /**
   * Declared abstract so the concrete binding stores the entity and schedules a rebind of the
   * views.
   */
  public abstract void setParam(@Nullable MatterEntity param);

  @Nullable
  public MatterEntity getParam() {
    return mParam;
  }

  @NonNull
  public static MatterUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatterUpdateActivityBinding>inflateInternal(inflater, R.layout.matter_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MatterUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<MatterUpdateActivityBinding>inflateInternal(inflater, R.layout.matter_update_activity, null, false, component);
  }

  @NonNull
  public static MatterUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a matter_update_activity layout.
    return (MatterUpdateActivityBinding)bind(component, view, R.layout.matter_update_activity);
  }
}
