/*
 * Binds the no-ads landing layout, whose root LinearLayout has nine views with ids. mapBindings
 * walks the tree and fills a ten-slot array. The private constructor casts each slot to the type
 * its field expects. The dirty flag only tracks whether the first bind has run, because
 * setVariable stores nothing and no fields are observed.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.R;

public class ActivityNoAdsLandingBindingImpl extends ActivityNoAdsLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot: tv_skip goes to slot 1, and so on up to iv_continue
        // in slot 9. The constructor's bindings[n] reads depend on these numbers.
        sViewsWithIds.put(R.id.tv_skip, 1);
        sViewsWithIds.put(R.id.radio_group_plus, 2);
        sViewsWithIds.put(R.id.ln_monthly, 3);
        sViewsWithIds.put(R.id.rb_monthly, 4);
        sViewsWithIds.put(R.id.tv_monthly_price, 5);
        sViewsWithIds.put(R.id.ln_yearly, 6);
        sViewsWithIds.put(R.id.rb_yearly, 7);
        sViewsWithIds.put(R.id.tv_yearly_price, 8);
        sViewsWithIds.put(R.id.iv_continue, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNoAdsLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is slot 0 for the root plus the nine id slots, 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNoAdsLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ivContinue
        // comes first but reads bindings[9], and tvSkip comes eighth and reads bindings[1]. A
        // wrong index either throws ClassCastException or silently binds the wrong view of the
        // same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (worker8.com.github.radiogroupplus.RadioGroupPlus) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root now that mapBindings has used it to find slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests the first rebind once all casts have succeeded.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings zeroes the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since nothing in this layout takes a value from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
