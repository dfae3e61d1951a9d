/*
 * Exposes the views of matter_detail_activity as public fields, including the nested binding for
 * the included matter_item_add row, and holds one bindable MatterDetail, mMatter. The inflate and
 * bind factories pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass implements setMatter and writes the detail's values into the title, time, remark,
 * progress text and seek bar. The buttons, the list and the labels are exposed for the activity to
 * wire up itself.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.matter.model.MatterDetail;

public abstract class MatterDetailActivityBinding extends ViewDataBinding {
  /**
   * A binding for the included row, not a plain view; its own public fields give access to the
   * row's widgets.
   */
  @NonNull
  public final MatterItemAddBinding add;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEnd;

  @NonNull
  public final LinearLayout btnTopBack;

  @NonNull
  public final TextView progressLabelTv;

  @NonNull
  public final TextView progressValueTv;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView syncTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateBtn;

  /**
   * Only setMatter in the subclass writes this, so it stays null until a detail is set.
   */
  @Bindable
  protected MatterDetail mMatter;

  protected MatterDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MatterItemAddBinding add, TextView beginTimeTv, TextView btnDelete,
      TextView btnEnd, LinearLayout btnTopBack, TextView progressLabelTv, TextView progressValueTv,
      RecyclerView recylerView, TextView remarkLabel, TextView remarkTv, AppCompatSeekBar seekbar,
      TextView syncTv, TextView timeTv, TextView titleTv, TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    // Marks this binding as the container of the included row binding, right after the field is
    // assigned.
    setContainedBinding(this.add);
    this.beginTimeTv = beginTimeTv;
    this.btnDelete = btnDelete;
    this.btnEnd = btnEnd;
    this.btnTopBack = btnTopBack;
    this.progressLabelTv = progressLabelTv;
    this.progressValueTv = progressValueTv;
    this.recylerView = recylerView;
    this.remarkLabel = remarkLabel;
    this.remarkTv = remarkTv;
    this.seekbar = seekbar;
    this.syncTv = syncTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.updateBtn = updateBtn;
  }

  /**
   * The subclass implementation stores the detail, marks it dirty and requests a rebind of the
   * five bound views.
   */
  public abstract void setMatter(@Nullable MatterDetail matter);

  @Nullable
  public MatterDetail getMatter() {
    return mMatter;
  }

  @NonNull
  public static MatterDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<MatterDetailActivityBinding>inflateInternal(inflater, R.layout.matter_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MatterDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatterDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached.
    return ViewDataBinding.<MatterDetailActivityBinding>inflateInternal(inflater, R.layout.matter_detail_activity, null, false, component);
  }

  public static MatterDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatterDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from matter_detail_activity.
    return (MatterDetailActivityBinding)bind(component, view, R.layout.matter_detail_activity);
  }
}
