/*
 * Concrete binding for the download screen. It fills six included price rows, each a
 * DownloadPriceItemBinding, with a fixed title and a price string from the bound DownloadPrice.
 * Dirty bits in mDirtyFlags record what to refresh: setPrice sets the price bit, and invalidateAll
 * sets the full-pass bit and cascades to the six rows. executeBindings pushes content and titles
 * into the rows and then runs each row's own bindings. Lifecycle owner and pending-binding checks
 * are forwarded to the rows as well.
 */
package com.brivodor.myrec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivodor.myrec.R;

public class MyDownloadActivityBindingImpl extends MyDownloadActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. The six download_price_item includes sit inside the view in slot
        // 1 and take slots 3 to 8, one row per price period.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"download_price_item", "download_price_item", "download_price_item", "download_price_item", "download_price_item", "download_price_item"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.download_price_item, R.layout.download_price_item, R.layout.download_price_item, R.layout.download_price_item, R.layout.download_price_item, R.layout.download_price_item});
        // The email input and submit button are found by id alone and take the last two slots, 9
        // and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_input, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView1;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView11;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView12;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView13;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView14;
    @NonNull
    private final com.brivodor.myrec.databinding.DownloadPriceItemBinding mboundView15;

    public MyDownloadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array, creating the six row bindings in their slots,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyDownloadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is emailLayout, which is also the parent of the price rows, and slot 2 is
        // successLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.brivodor.myrec.ui.widget.InputView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.emailLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[3];
        // Each row is registered as contained in this binding, so a rebind requested by a row is
        // passed up to this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.brivodor.myrec.databinding.DownloadPriceItemBinding) bindings[8];
        setContainedBinding(this.mboundView15);
        this.successLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Rows are invalidated first, so their own flags are already set when this binding's
        // rebind runs executeBindingsOn for each of them.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work of its own keeps the whole screen pending even when this
        // binding's flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of price, matching notifyPropertyChanged(10) in setPrice. Any
        // other id returns false.
        if (10 == variableId) {
            setPrice((com.brivodor.myrec.app.user.model.DownloadPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable com.brivodor.myrec.app.user.model.DownloadPrice Price) {
        // Stored before the flag and rebind request so the next executeBindings sees the new
        // price.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included row gets the same owner, which keeps its lifecycle-aware bindings in step
        // with the screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so a setPrice made during this pass
        // schedules a further rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivodor.myrec.app.user.model.DownloadPrice price = mPrice;
        java.lang.String priceThreeMonthPrice = null;
        java.lang.String priceTwoMonthPrice = null;
        java.lang.String priceOneYearPrice = null;
        java.lang.String priceSixMonthPrice = null;
        java.lang.String priceDatePrice = null;
        java.lang.String priceDatePriceNormalJavaLangStringViewGetRootGetResourcesGetStringRPriceDownloadPriceDayUnit = null;
        java.lang.String priceOneMonthPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null price every period string stays null, so the five month and year
                // rows receive null content.
                if (price != null) {
                    // read price.threeMonthPrice
                    priceThreeMonthPrice = price.getThreeMonthPrice();
                    // read price.oneYearPrice
                    priceOneYearPrice = price.getOneYearPrice();
                    // read price.oneMonthPrice
                    priceOneMonthPrice = price.getOneMonthPrice();
                    // read price.twoMonthPrice
                    priceTwoMonthPrice = price.getTwoMonthPrice();
                    // read price.sixMonthPrice
                    priceSixMonthPrice = price.getSixMonthPrice();
                    // read price.datePrice
                    priceDatePrice = price.getDatePrice();
                }


                // read price.datePrice + @string/download_price_day_unit
                priceDatePriceNormalJavaLangStringViewGetRootGetResourcesGetStringRPriceDownloadPriceDayUnit = (priceDatePrice) + (getRoot().getResources().getString(R.string.download_price_day_unit));
        }
        // The day row shows datePrice followed by the download_price_day_unit string, read from
        // the root view's resources. The other rows show the raw price strings.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setContent(priceDatePriceNormalJavaLangStringViewGetRootGetResourcesGetStringRPriceDownloadPriceDayUnit);
            this.mboundView11.setContent(priceOneMonthPrice);
            this.mboundView12.setContent(priceTwoMonthPrice);
            this.mboundView13.setContent(priceThreeMonthPrice);
            this.mboundView14.setContent(priceSixMonthPrice);
            this.mboundView15.setContent(priceOneYearPrice);
        }
        // Titles are constant resources, so they are set only on a full invalidation. A setPrice
        // alone (flags 0x1) refreshes content but skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.download_price_day));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.download_price_month1));
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.download_price_month2));
            this.mboundView13.setTitle(getRoot().getResources().getString(R.string.download_price_month3));
            this.mboundView14.setTitle(getRoot().getResources().getString(R.string.download_price_month6));
            this.mboundView15.setTitle(getRoot().getResources().getString(R.string.download_price_year));
        }
        // Called on every pass regardless of flags, after content and titles are pushed, so each
        // row applies whatever it has pending.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
    flag mapping end*/
}
