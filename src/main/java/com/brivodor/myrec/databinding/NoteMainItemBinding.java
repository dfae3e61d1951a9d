/*
 * Exposes the eight id views of note_main_item, one EditText and seven TextViews, as public final
 * fields, and offers inflate and bind factories for R.layout.note_main_item. Each factory without
 * a component argument passes DataBindingUtil.getDefaultComponent(), which is null unless one has
 * been set, to its deprecated twin. Those twins call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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
 * Base binding for R.layout.note_main_item, one note row of the note list. It has no variables;
 * NoteListAdapter inflates the row and looks the views up by id.
 */
public abstract class NoteMainItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView ensureBtn;

  @NonNull
  public final TextView lastItemTv;

  @NonNull
  public final TextView lastTimeTv;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView titleEditIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topBtn;

  /**
   * Parameters run in alphabetical order of field name, so a subclass must pass contentEt first
   * and topBtn last; swapping two TextView arguments would compile yet bind the wrong views.
   */
  protected NoteMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEt, TextView ensureBtn, TextView lastItemTv, TextView lastTimeTv,
      TextView moreBtn, TextView titleEditIv, TextView titleTv, TextView topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEt = contentEt;
    this.ensureBtn = ensureBtn;
    this.lastItemTv = lastItemTv;
    this.lastTimeTv = lastTimeTv;
    this.moreBtn = moreBtn;
    this.titleEditIv = titleEditIv;
    this.titleTv = titleTv;
    this.topBtn = topBtn;
  }

  @NonNull
  public static NoteMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root at once; false only uses root for its layout params.
    return ViewDataBinding.<NoteMainItemBinding>inflateInternal(inflater, R.layout.note_main_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoteMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with neither parent nor attach.
    return ViewDataBinding.<NoteMainItemBinding>inflateInternal(inflater, R.layout.note_main_item, null, false, component);
  }

  public static NoteMainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteMainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view; the result is then
    // cast to this type.
    return (NoteMainItemBinding)bind(component, view, R.layout.note_main_item);
  }
}
