/*
 * Carries the five id views of note_update_activity as public final fields, along with the static
 * inflate and bind factories for R.layout.note_update_activity. Factories without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, whose result is cast to this type.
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

/**
 * Base binding for R.layout.note_update_activity, the edit screen of one note or matter item. It
 * has no variables; the views are reached through the id fields.
 */
public abstract class NoteUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView timeTv;

  /**
   * Parameters come in alphabetical order of field name; four of the five are TextViews, so a
   * subclass that swaps them still compiles but binds the wrong view.
   */
  protected NoteUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, EditText contentEt, TextView deleteBtn, TextView saveBtn,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.contentEt = contentEt;
    this.deleteBtn = deleteBtn;
    this.saveBtn = saveBtn;
    this.timeTv = timeTv;
  }

  @NonNull
  public static NoteUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the screen's root to root; false keeps root only for layout
    // params.
    return ViewDataBinding.<NoteUpdateActivityBinding>inflateInternal(inflater, R.layout.note_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NoteUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so nothing is attached and no container layout params apply.
    return ViewDataBinding.<NoteUpdateActivityBinding>inflateInternal(inflater, R.layout.note_update_activity, null, false, component);
  }

  public static NoteUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoteUpdateActivityBinding)bind(component, view, R.layout.note_update_activity);
  }
}
