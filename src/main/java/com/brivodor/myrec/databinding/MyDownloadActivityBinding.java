/*
 * Exposes the views of the my_download_activity layout as typed fields and holds a DownloadPrice
 * as its bindable price. Each static inflate or bind call resolves to ViewDataBinding with that
 * layout id and returns the concrete binding cast to this type. That binding fills the fields
 * through the protected constructor, and setPrice and getPrice write and read the price.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.user.model.DownloadPrice;
import com.brivodor.myrec.ui.widget.InputView;

public abstract class MyDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * Holds the price last passed to setPrice and stays null until then.
   */
  @Bindable
  protected DownloadPrice mPrice;

  /**
   * Each view argument lands in the final field of the same name, so these references stay fixed
   * for the binding's life.
   */
  protected MyDownloadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSubmit, InputView emailInput, LinearLayout emailLayout,
      LinearLayout successLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.successLayout = successLayout;
  }

  /**
   * Declared abstract so the concrete binding stores the price and schedules the views to rebind.
   */
  public abstract void setPrice(@Nullable DownloadPrice price);

  @Nullable
  public DownloadPrice getPrice() {
    return mPrice;
  }

  @NonNull
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyDownloadActivityBinding>inflateInternal(inflater, R.layout.my_download_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<MyDownloadActivityBinding>inflateInternal(inflater, R.layout.my_download_activity, null, false, component);
  }

  @NonNull
  public static MyDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDownloadActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a my_download_activity layout.
    return (MyDownloadActivityBinding)bind(component, view, R.layout.my_download_activity);
  }
}
