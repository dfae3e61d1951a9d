/*
 * Gives typed access to two matching sections of home_matter_note_fragment, notes and matter. Each
 * section has a FrameLayout container, a RecyclerView list, an empty-state TextView and a button
 * TextView. The inflate overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which inflate the layout through ViewDataBinding. bind wraps a view
 * that is already inflated. The concrete subclass finds the eight views and hands them to the
 * constructor.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.myrec.R;

/**
 * Base binding for R.layout.home_matter_note_fragment: the home notes and matters panes. It has no
 * variables; HomeMatterFragment inflates the layout directly and looks the views up by id.
 */
public abstract class HomeMatterNoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView matterBtn;

  @NonNull
  public final TextView matterEmpty;

  @NonNull
  public final FrameLayout matterLayout;

  @NonNull
  public final RecyclerView matterList;

  @NonNull
  public final TextView notesBtn;

  @NonNull
  public final TextView notesEmpty;

  @NonNull
  public final FrameLayout notesLayout;

  @NonNull
  public final RecyclerView notesList;

  /**
   * Stores the eight views supplied by the subclass; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected HomeMatterNoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView matterBtn, TextView matterEmpty, FrameLayout matterLayout, RecyclerView matterList,
      TextView notesBtn, TextView notesEmpty, FrameLayout notesLayout, RecyclerView notesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matterBtn = matterBtn;
    this.matterEmpty = matterEmpty;
    this.matterLayout = matterLayout;
    this.matterList = matterList;
    this.notesBtn = notesBtn;
    this.notesEmpty = notesEmpty;
    this.notesLayout = notesLayout;
    this.notesList = notesList;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeMatterNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMatterNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMatterNoteFragmentBinding>inflateInternal(inflater, R.layout.home_matter_note_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static HomeMatterNoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMatterNoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMatterNoteFragmentBinding>inflateInternal(inflater, R.layout.home_matter_note_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_matter_note_fragment layout.
   */
  public static HomeMatterNoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMatterNoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMatterNoteFragmentBinding)bind(component, view, R.layout.home_matter_note_fragment);
  }
}
