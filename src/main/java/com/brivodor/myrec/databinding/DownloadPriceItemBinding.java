/*
 * Inflates or binds a download_price_item row and carries its two string values, which subclasses
 * store through the abstract setters and the getters read back. Every overload resolves to the
 * layout id and uses the default component when none is passed.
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

/**
 * Base binding for one price row of R.layout.download_price_item. The containing screen sets the
 * title and the content; the row's two text views have no ids.
 */
public abstract class DownloadPriceItemBinding extends ViewDataBinding {
  /**
   * Both values are null until their setters run; the getters return whatever was last stored.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  protected DownloadPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static DownloadPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the row take its layout params from that
    // parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadPriceItemBinding>inflateInternal(inflater, R.layout.download_price_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached and with no parent, so the caller must add the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DownloadPriceItemBinding>inflateInternal(inflater, R.layout.download_price_item, null, false, component);
  }

  public static DownloadPriceItemBinding bind(@NonNull View view) {
    // Falls through to the deprecated overload with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadPriceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a download_price_item layout.
    return (DownloadPriceItemBinding)bind(component, view, R.layout.download_price_item);
  }
}
