/*
 * Concrete binding for activity_device_picker, with no variables, no included layouts and no
 * observed fields. The constructor maps the tree into thirteen slots, with the root at 0 and the
 * ID'd views at 1 to 12. It passes them to the abstract parent in that class's field order and
 * schedules a first pass. executeBindings has nothing to set, so it only clears the single dirty
 * bit.
 */
package com.ixsavo.control.samsung.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.control.samsung.R;

public class ActivityDevicePickerBindingImpl extends ActivityDevicePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings works from the ID table alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide the array index each view lands in, and the constructor's
        // casts depend on them; for example, iv_back is slot 2 and becomes ivBack.
        sViewsWithIds.put(R.id.this_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.rcv_devices, 4);
        sViewsWithIds.put(R.id.rl_not_found, 5);
        sViewsWithIds.put(R.id.iv_oops, 6);
        sViewsWithIds.put(R.id.tv_not_found, 7);
        sViewsWithIds.put(R.id.tv_not_found_make_sure, 8);
        sViewsWithIds.put(R.id.iv_switch_ir, 9);
        sViewsWithIds.put(R.id.rl_searching, 10);
        sViewsWithIds.put(R.id.iv_searching_gif, 11);
        sViewsWithIds.put(R.id.tv_make_sure, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDevicePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDevicePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and is mapped to no variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts with all bits set and invalidateAll sets bit 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true, even though the layout declares no variables, so any variable ID is
        // reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since there is no expression or variable to
            // bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
