/*
 * Exposes typed fields for the id-bearing views of home_top_fragment: a day container, the search
 * text, a RadioGroup and four AppCompatRadioButtons. It also holds a bindable HomeDay named day.
 * The concrete subclass supplies the views and implements setDay, which stores the day and
 * schedules a pass that writes its text parts to the layout. Static inflate and bind overloads go
 * through ViewDataBinding with the layout id; those without a component use DataBindingUtil's
 * default.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.HomeDay;

/**
 * Base binding for R.layout.home_top_fragment: the shown day (variable day) with its date views,
 * the search entry and the weather radio group.
 */
public abstract class HomeTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final AppCompatRadioButton weatherCloudIv;

  @NonNull
  public final RadioGroup weatherGroup;

  @NonNull
  public final AppCompatRadioButton weatherRainIv;

  @NonNull
  public final AppCompatRadioButton weatherSnowIv;

  @NonNull
  public final AppCompatRadioButton weatherSunIv;

  /**
   * Set only by setDay in the subclass; getDay returns it.
   */
  @Bindable
  protected HomeDay mDay;

  /**
   * The seven views arrive from the subclass's mapped slots and are stored once in final fields.
   */
  protected HomeTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dayLayout, TextView searchTv, AppCompatRadioButton weatherCloudIv,
      RadioGroup weatherGroup, AppCompatRadioButton weatherRainIv,
      AppCompatRadioButton weatherSnowIv, AppCompatRadioButton weatherSunIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLayout = dayLayout;
    this.searchTv = searchTv;
    this.weatherCloudIv = weatherCloudIv;
    this.weatherGroup = weatherGroup;
    this.weatherRainIv = weatherRainIv;
    this.weatherSnowIv = weatherSnowIv;
    this.weatherSunIv = weatherSunIv;
  }

  /**
   * Implemented to store the value, set its dirty bit and request a rebind.
   */
  public abstract void setDay(@Nullable HomeDay day);

  /**
   * Returns null before any setDay call.
   */
  @Nullable
  public HomeDay getDay() {
    return mDay;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTopFragmentBinding>inflateInternal(inflater, R.layout.home_top_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTopFragmentBinding>inflateInternal(inflater, R.layout.home_top_fragment, null, false, component);
  }

  /**
   * For a view already inflated from home_top_fragment, using the default component.
   */
  public static HomeTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTopFragmentBinding)bind(component, view, R.layout.home_top_fragment);
  }
}
