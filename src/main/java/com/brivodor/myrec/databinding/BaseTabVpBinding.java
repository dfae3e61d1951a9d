/*
 * Exposes the views of the base_tab_vp layout as final fields of a data binding: a TabLayout, a
 * ViewPager and a ViewPager2. The static inflate overloads build the views from that layout and
 * return the binding. The bind overloads wrap views that already exist. The overloads without a
 * component argument pass the default binding component on to the deprecated overloads, which make
 * the library call.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivodor.myrec.R;

public abstract class BaseTabVpBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only subclasses call this; the view arguments come from the subclass's view lookup and are
   * stored as given.
   */
  protected BaseTabVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated views
    // are added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the result is typed to this binding.
    return ViewDataBinding.<BaseTabVpBinding>inflateInternal(inflater, R.layout.base_tab_vp, root, attachToRoot, component);
  }

  @NonNull
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<BaseTabVpBinding>inflateInternal(inflater, R.layout.base_tab_vp, null, false, component);
  }

  public static BaseTabVpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseTabVpBinding bind(@NonNull View view, @Nullable Object component) {
    // For views already inflated from base_tab_vp; the library result is cast to this type using
    // the same layout id.
    return (BaseTabVpBinding)bind(component, view, R.layout.base_tab_vp);
  }
}
