/*
 * Builds the activity_new_add_presets binding in one traversal. mapBindings fills a 25-slot array
 * from the root, and the private constructor casts 24 of the slots to the types the parent
 * declares. The CoordinatorLayout root is kept in mboundView0, and the root is then tagged with
 * this binding. The rest of the class has no data to bind and only manages one dirty flag under
 * this object's lock: invalidateAll sets it and requests a rebind, hasPendingBindings tests it,
 * and executeBindings clears it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewAddPresetsBindingImpl extends ActivityNewAddPresetsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 24 in the order they are put here. Slot 0 is the root, which gives
        // the 25 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addPresetToolbarID, 1);
        sViewsWithIds.put(R.id.addPresetToolbarTextID, 2);
        sViewsWithIds.put(R.id.savePresets, 3);
        sViewsWithIds.put(R.id.addNewPresetNameEditText, 4);
        sViewsWithIds.put(R.id.roomLayout, 5);
        sViewsWithIds.put(R.id.presetRoomRecyclerPreview, 6);
        sViewsWithIds.put(R.id.presetRoomSocketRecyclerPreview, 7);
        sViewsWithIds.put(R.id.presetRoomFanRecyclerPreview, 8);
        sViewsWithIds.put(R.id.doorLockLayout, 9);
        sViewsWithIds.put(R.id.cardDoorPreset, 10);
        sViewsWithIds.put(R.id.doorPresetStateText, 11);
        sViewsWithIds.put(R.id.clearPresetDoor, 12);
        sViewsWithIds.put(R.id.thermostatLayout, 13);
        sViewsWithIds.put(R.id.cardThermostatPreset, 14);
        sViewsWithIds.put(R.id.thermostatPresetText, 15);
        sViewsWithIds.put(R.id.thermostatPresetSeekbar, 16);
        sViewsWithIds.put(R.id.clearPresetThermostat, 17);
        // The resource id is bottom_sheet while the field it feeds is bottomSheet; slot 18 is what
        // connects them.
        sViewsWithIds.put(R.id.bottom_sheet, 18);
        sViewsWithIds.put(R.id.bottomSheetTitleText, 19);
        sViewsWithIds.put(R.id.bottomSheetRecyclerView, 20);
        sViewsWithIds.put(R.id.roomDevicesLayout, 21);
        sViewsWithIds.put(R.id.allDevicesPresetSeekbar, 22);
        sViewsWithIds.put(R.id.lightRecyclerView, 23);
        sViewsWithIds.put(R.id.addRoomToPreset, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewAddPresetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityNewAddPresetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order while slots follow registration order,
        // so each cast names its slot. For example, addNewPresetNameEditText reads slot 4 and
        // addRoomToPreset reads slot 24. Renumbering sViewsWithIds without updating these indices
        // either fails a cast or silently swaps views, as among the RecyclerViews in slots 6, 7,
        // 8, 20 and 23.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The parent has no field for the root, so this class holds it. Its tag, which the library
        // read to identify the layout, is then cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests starts from a fully built binding.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped out under the same lock as invalidateAll, so a flag set after this reset
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
