/*
 * Maps twelve slots from the inflated root: the root, four text views written from day, and seven
 * id views passed to the base class. setDay sets bit 0x1 and invalidateAll sets 0x2. Either one
 * makes executeBindings read the day, week, year and month strings of the HomeDay and write them
 * to the four text views. No field is observed, so a HomeDay changed in place appears only after
 * setDay is called again or the binding is invalidated.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;
import com.brivodor.myrec.app.record.HomeDay;

/**
 * Concrete binding for home_top_fragment. The four date texts come from day; the other views are
 * found by id.
 */
public class HomeTopFragmentBindingImpl extends HomeTopFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags.
        sIncludes = null;
        // Slots 0 to 4 are the root and the four tagged date texts; id views follow.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 in this order must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.day_layout, 5);
        sViewsWithIds.put(R.id.search_tv, 6);
        sViewsWithIds.put(R.id.weather_group, 7);
        sViewsWithIds.put(R.id.weather_sun_iv, 8);
        sViewsWithIds.put(R.id.weather_cloud_iv, 9);
        sViewsWithIds.put(R.id.weather_rain_iv, 10);
        sViewsWithIds.put(R.id.weather_snow_iv, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public HomeTopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the base constructor's order: 5 dayLayout, 6 searchTv, 9 weatherCloudIv,
     * 7 weatherGroup, 10 weatherRainIv, 11 weatherSnowIv, 8 weatherSunIv.
     */
    private HomeTopFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 4 receive day.day, day.week, day.year and day.month, in that order.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 matches the 0x3 mask in executeBindings, so the first pass writes all four texts even
     * when no day has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 13 is accepted; a non-HomeDay value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: variable id of day
        if (13 == variableId) {
            setDay((HomeDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is ORed in, so the next pass reads it. The id given to
     * notifyPropertyChanged is the one setVariable routes here.
     */
    @Override
    public void setDay(@Nullable HomeDay Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // day is not observable, so no field is watched.
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setDay during this pass is handled on
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayDay = null;
        java.lang.String dayWeek = null;
        java.lang.String dayYear = null;
        java.lang.String dayMonth = null;
        com.brivodor.myrec.app.record.HomeDay day = mDay;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null day leaves all four strings null, which empties the text views. For
                // example, setDay(null) gives flags 0x1; 0x1 & 0x3 is 1, so each of the four texts
                // is set to null.
                if (day != null) {
                    // read day.day
                    dayDay = day.getDay();
                    // read day.week
                    dayWeek = day.getWeek();
                    // read day.year
                    dayYear = day.getYear();
                    // read day.month
                    dayMonth = day.getMonth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when its current text already
            // equals the new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dayDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dayWeek);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dayYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dayMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): null
    flag mapping end*/
}
