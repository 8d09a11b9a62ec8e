/*
 * Concrete binding for schedule_message_alert. Through mapBindings and its id table, it turns the
 * inflated tree into a seven-slot array, casts the slots into the parent's six fields, and starts
 * with a rebind requested. The only state is mDirtyFlags, which invalidateAll, hasPendingBindings
 * and executeBindings read and write under this object's lock. With no variables in the layout,
 * setVariable and onFieldChange have nothing to route.
 */
package com.talronia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

public class ScheduleMessageAlertBindingImpl extends ScheduleMessageAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        // The order of these lines fixes the slot numbers the constructor indexes; renumbering one
        // breaks the casts below.
        sViewsWithIds.put(R.id.dateID, 1);
        sViewsWithIds.put(R.id.timeID, 2);
        sViewsWithIds.put(R.id.datePicker, 3);
        sViewsWithIds.put(R.id.timePicker, 4);
        sViewsWithIds.put(R.id.cancelID, 5);
        sViewsWithIds.put(R.id.saveID, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScheduleMessageAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScheduleMessageAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order: cancel 5, date 1, calendar 3, save 6,
        // time 2, picker 4. Cancel, date, save and time are all TextViews, so a wrong index among
        // them still runs but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CalendarView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TimePicker) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's tag left from inflation.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        // Last step: replaces the all-ones initial flags with 0x1 and requests a rebind.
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
            // Locked read, matching the locked clear in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
