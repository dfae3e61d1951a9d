/*
 * Exposes the four views of the matter_item_add row as public fields: an edit box, two text views
 * and a status view, with no bound data. The static inflate and bind methods pass
 * R.layout.matter_item_add to ViewDataBinding, which returns the concrete subclass. Callers set
 * text and state on the fields directly. The detail screen's binding also embeds this row as its
 * add field.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public abstract class MatterItemAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText addContent;

  @NonNull
  public final TextView addPosition;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final View statusView;

  /**
   * Receives views already located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected MatterItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addContent, TextView addPosition, TextView addTime, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContent = addContent;
    this.addPosition = addPosition;
    this.addTime = addTime;
    this.statusView = statusView;
  }

  @NonNull
  public static MatterItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<MatterItemAddBinding>inflateInternal(inflater, R.layout.matter_item_add, root, attachToRoot, component);
  }

  @NonNull
  public static MatterItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is detached.
    return ViewDataBinding.<MatterItemAddBinding>inflateInternal(inflater, R.layout.matter_item_add, null, false, component);
  }

  public static MatterItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatterItemAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from matter_item_add.
    return (MatterItemAddBinding)bind(component, view, R.layout.matter_item_add);
  }
}
