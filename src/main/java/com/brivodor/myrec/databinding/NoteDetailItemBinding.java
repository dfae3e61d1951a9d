/*
 * Holds the four id views of note_detail_item and the static factories that build a binding for
 * it. The inflate overloads create the views from R.layout.note_detail_item through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view inflated elsewhere. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so every path reaches the same library call.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

/**
 * Base binding for R.layout.note_detail_item, one item row of a note. It has no variables;
 * NoteDetailAdapter inflates the row and looks the views up by id.
 */
public abstract class NoteDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View vLineTop;

  /**
   * Only a subclass calls this, after it has pulled the four views out of its mapped array; the
   * final fields then fix them for the binding's lifetime.
   */
  protected NoteDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView contentTv, TextView timeTv, View vLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
    this.vLineTop = vLineTop;
  }

  @NonNull
  public static NoteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true the row is added to
    // root.
    return ViewDataBinding.<NoteDetailItemBinding>inflateInternal(inflater, R.layout.note_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout params from a container.
    return ViewDataBinding.<NoteDetailItemBinding>inflateInternal(inflater, R.layout.note_detail_item, null, false, component);
  }

  public static NoteDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoteDetailItemBinding)bind(component, view, R.layout.note_detail_item);
  }
}
