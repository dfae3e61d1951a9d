/*
 * Creates or attaches the room_main_frag binding. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, the bind overloads wrap a tree that is already inflated, and
 * the overloads with no component argument pass DataBindingUtil's default component to the
 * deprecated ones that take it. A subclass passes the views it found to the protected constructor.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivodor.myrec.R;

/**
 * Binding for the room_main_frag layout: the search button, the tab bar and the pager. All three
 * fields are set once, in the constructor.
 */
public abstract class RoomMainFragBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView searchIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views come from the subclass already cast; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected RoomMainFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView searchIv, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIv = searchIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false leaves it detached, with root, which
   * may be null, used only for layout parameters.
   */
  @NonNull
  public static RoomMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomMainFragBinding>inflateInternal(inflater, R.layout.room_main_frag, root, attachToRoot, component);
  }

  @NonNull
  public static RoomMainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomMainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root sits in no container until
    // the caller adds it.
    return ViewDataBinding.<RoomMainFragBinding>inflateInternal(inflater, R.layout.room_main_frag, null, false, component);
  }

  public static RoomMainFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomMainFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated room_main_frag layout; the result is cast to this
    // type.
    return (RoomMainFragBinding)bind(component, view, R.layout.room_main_frag);
  }
}
