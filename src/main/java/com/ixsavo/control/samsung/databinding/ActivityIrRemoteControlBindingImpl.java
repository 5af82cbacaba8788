/*
 * Builds the binding for activity_ir_remote_control by mapping its views into 31 numbered slots
 * and handing thirty of them to the parent constructor. The static table fixes each view id's
 * slot, mapBindings fills an array by those slots, and the private constructor casts each entry to
 * its field's type. With no variables or observed fields, the binding state is one dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.ixsavo.control.samsung.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixsavo.control.samsung.R;

public class ActivityIrRemoteControlBindingImpl extends ActivityIrRemoteControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 30 and the root takes slot 0, which is why mapBindings is asked for
        // 31 slots.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_power, 2);
        sViewsWithIds.put(R.id.ib_menu, 3);
        sViewsWithIds.put(R.id.ib_home, 4);
        sViewsWithIds.put(R.id.ib_exit, 5);
        sViewsWithIds.put(R.id.volume_up, 6);
        sViewsWithIds.put(R.id.ib_mute, 7);
        sViewsWithIds.put(R.id.channel_up, 8);
        sViewsWithIds.put(R.id.volume_down, 9);
        sViewsWithIds.put(R.id.ib_numpad_switch, 10);
        sViewsWithIds.put(R.id.channel_down, 11);
        sViewsWithIds.put(R.id.ib_back, 12);
        sViewsWithIds.put(R.id.ib_more, 13);
        sViewsWithIds.put(R.id.rv_dpad, 14);
        sViewsWithIds.put(R.id.up, 15);
        sViewsWithIds.put(R.id.left, 16);
        sViewsWithIds.put(R.id.ib_ok, 17);
        sViewsWithIds.put(R.id.right, 18);
        sViewsWithIds.put(R.id.down, 19);
        sViewsWithIds.put(R.id.ln_numpad, 20);
        sViewsWithIds.put(R.id.btn_one, 21);
        sViewsWithIds.put(R.id.btn_two, 22);
        sViewsWithIds.put(R.id.btn_three, 23);
        sViewsWithIds.put(R.id.btn_four, 24);
        sViewsWithIds.put(R.id.btn_five, 25);
        sViewsWithIds.put(R.id.btn_six, 26);
        sViewsWithIds.put(R.id.btn_seven, 27);
        sViewsWithIds.put(R.id.btn_eight, 28);
        sViewsWithIds.put(R.id.btn_nine, 29);
        sViewsWithIds.put(R.id.btn_zero, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIrRemoteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityIrRemoteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each index must match the
        // table above. For example, btnEight comes first and reads bindings[28] because btn_eight
        // was put at 28, while ivBack reads bindings[1]. A cast throws ClassCastException if the
        // view at that slot is of another class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            );
        // The root in slot 0 has no parent field and is kept here; its tag is cleared, and
        // setRootTag attaches this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind then schedules a pass that calls
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locking on this pairs with the writes in invalidateAll and executeBindings, so a reader
        // on another thread sees a whole value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so nothing observed can change and no rebind is
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound to data, the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
