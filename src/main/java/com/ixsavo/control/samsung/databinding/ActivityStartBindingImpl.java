/*
 * Binds the start layout, which includes the start_toolbar layout as a child binding. mapBindings
 * fills seven slots: slot 0 is the root, slot 1 is the toolbar binding and slots 2 to 6 are the id
 * views. The toolbar is linked as a contained binding, registered as local field 0, and kept in
 * step with this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to it. Flag 0x1 records a toolbar change and flag 0x2 records a full
 * invalidation.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.BR;
import com.ixsavo.control.samsung.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the slot 0 view and gets slot 1. mapBindings therefore places a
        // StartToolbarBinding object, not a View, in bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"start_toolbar"},
            new int[] {1},
            new int[] {R.layout.start_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slot 0 is the root and slot 1 is the include.
        sViewsWithIds.put(R.id.btn_smart_remote, 2);
        sViewsWithIds.put(R.id.btn_ir_remote, 3);
        sViewsWithIds.put(R.id.btn_more_tools, 4);
        sViewsWithIds.put(R.id.btn_settings, 5);
        sViewsWithIds.put(R.id.template_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root, the include and five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one tracked field, index 0, which onFieldChange maps to the toolbar. The
        // button arguments read slots 3, 4, 5 and 2 because they follow the parent's parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ixsavo.control.samsung.databinding.StartToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit. 0x1 is left for toolbar changes
                // reported through onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind also refreshes the toolbar's own bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own flags, so pending work in either one makes
        // the result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar observes with the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id falls through and returns false.
                return onChangeToolbar((com.ixsavo.control.samsung.databinding.StartToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixsavo.control.samsung.databinding.StartToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1 and returns true. A change to a
        // single property of the toolbar returns false and sets nothing.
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
            mDirtyFlags = 0;
        }
        // Runs after the flag is cleared, so the toolbar's pending bindings execute in the same
        // pass as this one.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
