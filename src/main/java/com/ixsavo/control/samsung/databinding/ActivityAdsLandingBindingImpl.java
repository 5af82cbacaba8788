/*
 * Concrete binding for activity_ads_landing. The constructor maps the inflated tree into a
 * six-slot array using the include table and the ID table, then hands the slots to the abstract
 * parent. It also registers the included toolbar binding as a child and marks everything dirty.
 * The layout has no variables, so executeBindings only clears the dirty bits and forwards to the
 * toolbar binding. Toolbar changes that reach onFieldChange set bit 0, so the next pass rebinds
 * it.
 */
package com.ixsavo.control.samsung.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixsavo.control.samsung.BR;
import com.ixsavo.control.samsung.R;

public class ActivityAdsLandingBindingImpl extends ActivityAdsLandingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, 1 is the included toolbar, and 2 to 5 hold the ID'd
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the root, slot 0, includes premium_toolbar, whose binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"premium_toolbar"},
            new int[] {1},
            new int[] {R.layout.premium_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide the array index each view lands in; the constructor's casts
        // depend on them, for example txtCountTime is slot 2.
        sViewsWithIds.put(R.id.txtCountTime, 2);
        sViewsWithIds.put(R.id.rCicle1, 3);
        sViewsWithIds.put(R.id.rCicle2, 4);
        sViewsWithIds.put(R.id.rCicle3, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAdsLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAdsLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the toolbar binding, which
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ixsavo.control.samsung.databinding.PremiumToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this binding, so its rebinds are driven through
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (mapped to null below) and also invalidates the child toolbar.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings also count as pending while the child toolbar has unbound changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every variable ID is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar, reserved by the local field count passed in the
                // constructor.
                return onChangeToolbar((com.ixsavo.control.samsung.databinding.PremiumToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixsavo.control.samsung.databinding.PremiumToolbarBinding Toolbar, int fieldId) {
        // Only a full-change notification (BR._all) marks the toolbar dirty; any other field ID is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before binding, so a change that arrives during the pass sets them
            // again and leads to another rebind.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, so both layouts update in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
