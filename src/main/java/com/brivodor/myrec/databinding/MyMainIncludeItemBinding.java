/*
 * Describes one reusable row with an icon, a title, a subtitle and an arrow image, plus four
 * bindable variables: title, cont, icon and hideArrow. The setters are abstract, so the concrete
 * subclass handles change tracking. The getters return the last stored value and are null until
 * set. Static inflate and bind factories create or attach a binding for the my_main_include_item
 * layout.
 */
package com.brivodor.myrec.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public abstract class MyMainIncludeItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivGoin;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSub;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mCont;
  @Bindable
  protected Drawable mIcon;
  /**
   * A boxed Boolean, so it is null until set. MyMainFargBindingImpl sets it to true only for its
   * lock row.
   */
  @Bindable
  protected Boolean mHideArrow;

  protected MyMainIncludeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivGoin,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      androidx.appcompat.widget.AppCompatTextView tvSub,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // Each view is assigned once here. Because the fields are final, a binding always refers to
    // the same row views.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoin = ivGoin;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }
  /**
   * The subclass implements this setter. MyMainFargBindingImpl calls it with a string resource
   * during its full-invalidation pass.
   */
  public abstract void setTitle(@Nullable String Title);
  @Nullable
  public String getTitle() {
    return mTitle;
  }
  /**
   * MyMainFargBindingImpl passes the user's telephone here for its mobile row, and null when there
   * is no user.
   */
  public abstract void setCont(@Nullable String Cont);
  @Nullable
  public String getCont() {
    return mCont;
  }
  public abstract void setIcon(@Nullable Drawable Icon);
  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }
  public abstract void setHideArrow(@Nullable Boolean HideArrow);
  @Nullable
  public Boolean getHideArrow() {
    return mHideArrow;
  }
  @NonNull
  public static MyMainIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyMainIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.my_main_include_item under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<MyMainIncludeItemBinding>inflateInternal(inflater, R.layout.my_main_include_item, root, attachToRoot, component);
  }
  @NonNull
  public static MyMainIncludeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyMainIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false means the row is inflated unattached and without a container's
    // layout params.
    return ViewDataBinding.<MyMainIncludeItemBinding>inflateInternal(inflater, R.layout.my_main_include_item, null, false, component);
  }
  public static MyMainIncludeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MyMainIncludeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a row view that is already inflated from this layout.
    return (MyMainIncludeItemBinding)bind(component, view, R.layout.my_main_include_item);
  }
}
