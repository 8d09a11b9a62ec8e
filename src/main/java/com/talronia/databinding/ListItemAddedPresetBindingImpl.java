/*
 * Connects an inflated added-preset row, rooted in a RelativeLayout, to its typed fields and its
 * NewPreset variable. mapBindings fills five slots: the root first, then the name text, the
 * delete-edit panel, delete and edit, as sViewsWithIds numbers them. setVariable routes BR.preset
 * to setPreset, which only stores the preset. The dirty mask is shared under this object's lock by
 * invalidateAll, hasPendingBindings and executeBindings. The constructor sets it to 0x2, and a
 * rebind clears it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemAddedPresetBindingImpl extends ListItemAddedPresetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.presetName, 1);
        sViewsWithIds.put(R.id.deleteEditLayout, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.edit, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemAddedPresetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAddedPresetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: delete is slot 3, the panel slot 2, edit slot 4
        // and presetName slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.preset == variableId) {
            // A null value passes the cast; an object of another type throws ClassCastException.
            setPreset((com.talronia.models.NewPreset) variable);
        }
        else {
            // Any id other than BR.preset is refused, so the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreset(@Nullable com.talronia.models.NewPreset Preset) {
        // No dirty bit is set and no rebind is requested, so the row's views keep whatever they
        // were showing.
        this.mPreset = Preset;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
