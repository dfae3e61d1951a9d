/*
 * Gives access to the ten level edit fields of the seek_update_item layout and to two bindable
 * values, a SeekParam and a SeekLevel. A tree is made with an inflate overload or wrapped with
 * bind, and the forms without a component use DataBindingUtil's default component. The setters for
 * both values are abstract, so the concrete binding decides how each value reaches the fields; the
 * getters just return the stored references.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.seek.SeekLevel;
import com.brivodor.myrec.app.record.seek.SeekParam;

@SuppressWarnings("unchecked")
public abstract class SeekUpdateItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLevel1;

  @NonNull
  public final EditText etLevel10;

  @NonNull
  public final EditText etLevel2;

  @NonNull
  public final EditText etLevel3;

  @NonNull
  public final EditText etLevel4;

  @NonNull
  public final EditText etLevel5;

  @NonNull
  public final EditText etLevel6;

  @NonNull
  public final EditText etLevel7;

  @NonNull
  public final EditText etLevel8;

  @NonNull
  public final EditText etLevel9;

  /**
   * SeekParam shown in this item; it is null until setSeek assigns it.
   */
  @Bindable
  protected SeekParam mSeek;

  /**
   * SeekLevel paired with mSeek; it is also null until its setter runs.
   */
  @Bindable
  protected SeekLevel mLevel;

  /**
   * Parameters follow text order, etLevel1, etLevel10, etLevel2 and so on, so a positional call
   * must pass the tenth field second, not last.
   */
  protected SeekUpdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLevel1, EditText etLevel10, EditText etLevel2, EditText etLevel3,
      EditText etLevel4, EditText etLevel5, EditText etLevel6, EditText etLevel7,
      EditText etLevel8, EditText etLevel9) {
    // Each assignment below pairs a parameter with the field of the same name, so the parameter
    // order above does not carry over into the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLevel1 = etLevel1;
    this.etLevel10 = etLevel10;
    this.etLevel2 = etLevel2;
    this.etLevel3 = etLevel3;
    this.etLevel4 = etLevel4;
    this.etLevel5 = etLevel5;
    this.etLevel6 = etLevel6;
    this.etLevel7 = etLevel7;
    this.etLevel8 = etLevel8;
    this.etLevel9 = etLevel9;
  }

  public abstract void setSeek(@Nullable SeekParam seek);

  @Nullable
  public SeekParam getSeek() {
    return mSeek;
  }

  public abstract void setLevel(@Nullable SeekLevel level);

  @Nullable
  public SeekLevel getLevel() {
    return mLevel;
  }

  @NonNull
  public static SeekUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload resolves to layout seek_update_item; root may be null, in which case
    // attachToRoot has nothing to attach to.
    return ViewDataBinding.<SeekUpdateItemBinding>inflateInternal(inflater, R.layout.seek_update_item, root, attachToRoot, component);
  }

  @NonNull
  public static SeekUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeekUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeekUpdateItemBinding>inflateInternal(inflater, R.layout.seek_update_item, null, false, component);
  }

  public static SeekUpdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekUpdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a seek_update_item tree.
    return (SeekUpdateItemBinding)bind(component, view, R.layout.seek_update_item);
  }
}
