/*
 * Exposes the views of the my_info_activity layout as typed fields and holds a UserInfo as its
 * bindable user. The views include a TagFlowLayout, text inputs, image views and a
 * ConstraintLayout. The static inflate and bind methods resolve through ViewDataBinding with that
 * layout id and return the binding cast to this type, whose constructor receives and stores the
 * views. setUser and getUser write and read the user.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.user.model.UserInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class MyInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ageGoin;

  @NonNull
  public final AppCompatEditText ageInput;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView genderGoin;

  @NonNull
  public final AppCompatTextView genderTv;

  @NonNull
  public final AppCompatImageView industryGoin;

  @NonNull
  public final AppCompatEditText industryInput;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatImageView profileGoin;

  @NonNull
  public final AppCompatImageView profileIv;

  @NonNull
  public final ConstraintLayout updateProfile;

  /**
   * Holds the user last passed to setUser and stays null until one is set.
   */
  @Bindable
  protected UserInfo mUser;

  /**
   * The twelve view arguments are stored, in the given order, in final fields of the same name.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MyInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ageGoin, AppCompatEditText ageInput, TagFlowLayout flowLayout,
      AppCompatImageView genderGoin, AppCompatTextView genderTv, AppCompatImageView industryGoin,
      AppCompatEditText industryInput, AppCompatTextView labelTv, AppCompatEditText nameInput,
      AppCompatImageView profileGoin, AppCompatImageView profileIv,
      ConstraintLayout updateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGoin = ageGoin;
    this.ageInput = ageInput;
    this.flowLayout = flowLayout;
    this.genderGoin = genderGoin;
    this.genderTv = genderTv;
    this.industryGoin = industryGoin;
    this.industryInput = industryInput;
    this.labelTv = labelTv;
    this.nameInput = nameInput;
    this.profileGoin = profileGoin;
    this.profileIv = profileIv;
    this.updateProfile = updateProfile;
  }

  /**
   * Declared abstract, so a concrete subclass decides how the user is stored and when the views
   * rebind.
   */
  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.my_info_activity under the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<MyInfoActivityBinding>inflateInternal(inflater, R.layout.my_info_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<MyInfoActivityBinding>inflateInternal(inflater, R.layout.my_info_activity, null, false, component);
  }

  @NonNull
  public static MyInfoActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyInfoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a my_info_activity layout.
    return (MyInfoActivityBinding)bind(component, view, R.layout.my_info_activity);
  }
}
