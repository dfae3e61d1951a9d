/*
 * Holds the more button, the bindings of four included seek_month_include layouts and a bindable
 * list of SeekMainBean entries. The constructor registers each included binding as contained by
 * this one, so the bars are driven from this binding's passes. The concrete subclass implements
 * setSeekList and spreads the list over the bars. Static inflate and bind overloads reach
 * ViewDataBinding with the layout id; those without a component use DataBindingUtil's default.
 */
package com.brivodor.myrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.seek.SeekMainBean;

import java.util.List;

/**
 * Base binding for R.layout.home_seek_fragment: four included seek_month_include bars (seek0 to
 * seek3), each given one entry of the seekList variable, and the more button.
 */
public abstract class HomeSeekFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView moreBtn;

  @NonNull
  public final SeekMonthIncludeBinding seek0;

  @NonNull
  public final SeekMonthIncludeBinding seek1;

  @NonNull
  public final SeekMonthIncludeBinding seek2;

  @NonNull
  public final SeekMonthIncludeBinding seek3;

  /**
   * Written only through setSeekList in the subclass; getSeekList returns it.
   */
  @Bindable
  protected List<SeekMainBean> mSeekList;

  /**
   * setContainedBinding makes this binding the container of each bar, so a rebind that a bar
   * requests goes through this binding.
   */
  protected HomeSeekFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView moreBtn, SeekMonthIncludeBinding seek0, SeekMonthIncludeBinding seek1,
      SeekMonthIncludeBinding seek2, SeekMonthIncludeBinding seek3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreBtn = moreBtn;
    this.seek0 = seek0;
    setContainedBinding(this.seek0);
    this.seek1 = seek1;
    setContainedBinding(this.seek1);
    this.seek2 = seek2;
    setContainedBinding(this.seek2);
    this.seek3 = seek3;
    setContainedBinding(this.seek3);
  }

  /**
   * The implementation stores the list, sets its dirty bit and schedules a rebind.
   */
  public abstract void setSeekList(@Nullable List<SeekMainBean> seekList);

  /**
   * Returns null until setSeekList has run.
   */
  @Nullable
  public List<SeekMainBean> getSeekList() {
    return mSeekList;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HomeSeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSeekFragmentBinding>inflateInternal(inflater, R.layout.home_seek_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSeekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSeekFragmentBinding>inflateInternal(inflater, R.layout.home_seek_fragment, null, false, component);
  }

  /**
   * For a view already inflated from home_seek_fragment, using the default component.
   */
  public static HomeSeekFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSeekFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSeekFragmentBinding)bind(component, view, R.layout.home_seek_fragment);
  }
}
