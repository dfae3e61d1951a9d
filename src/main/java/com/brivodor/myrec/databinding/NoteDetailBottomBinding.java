/*
 * Holds final references to a TextView, an EditText and a second TextView from note_detail_bottom,
 * set once by the subclass constructor. The inflate and bind overloads all route into
 * ViewDataBinding.inflateInternal or bind with that layout, using the default binding component
 * when none is passed.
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
 * Base binding for R.layout.note_detail_bottom, the add row under a note's items. It has no
 * variables; NoteDetailActivity inflates it as the list footer and looks the views up by id.
 */
public abstract class NoteDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  /**
   * contentEt is the only editable view here; its text lives in the view and must be read from it.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView ensureBtn;

  /**
   * The argument order is addressTv, contentEt, ensureBtn, and a subclass must follow it when
   * passing its slots.
   */
  protected NoteDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, EditText contentEt, TextView ensureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.contentEt = contentEt;
    this.ensureBtn = ensureBtn;
  }

  @NonNull
  public static NoteDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteDetailBottomBinding>inflateInternal(inflater, R.layout.note_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static NoteDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteDetailBottomBinding>inflateInternal(inflater, R.layout.note_detail_bottom, null, false, component);
  }

  public static NoteDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a note_detail_bottom layout; the generic result is cast to this
    // type.
    return (NoteDetailBottomBinding)bind(component, view, R.layout.note_detail_bottom);
  }
}
