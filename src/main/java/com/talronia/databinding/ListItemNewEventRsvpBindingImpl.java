/*
 * Concrete binding for the attendee row. The constructor finds the root, one unnamed TextView and
 * the photo in a three-slot array and schedules a first bind. Setting an item, or receiving a
 * whole-object change notice, marks mDirtyFlags and requests a rebind. executeBindings then clears
 * the flags and writes the item's getPoster() value into the TextView.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemNewEventRsvpBindingImpl extends ListItemNewEventRsvpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The photo takes slot 2 because slots 0 and 1 hold the root and the text view, which have
        // no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rsvpUserPhoto, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemNewEventRsvpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers slots 0 to 2. Adding an id view would need a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemNewEventRsvpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed variable is tracked, the item at local field 0. bindings[2] is the photo
        // passed up to the base class.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find each view once it is held in a field. setRootTag lets bind()
        // on the root return this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which is enough for executeBindings to write the text,
                // because it masks with 0x3.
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
        // Returns false for any id other than BR.newCMQEventItem. A matching id with an object of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.newCMQEventItem == variableId) {
            setNewCMQEventItem((com.talronia.models.NewCMQEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewCMQEventItem(@Nullable com.talronia.models.NewCMQEventItem NewCMQEventItem) {
        // Moves the observer registration to the new item before storing it, so notices from the
        // previous item no longer reach onFieldChange. Bit 0x1 then joins any pending 0x2, giving
        // 0x3 on a fresh binding.
        updateRegistration(0, NewCMQEventItem);
        this.mNewCMQEventItem = NewCMQEventItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCMQEventItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQEventItem((com.talronia.models.NewCMQEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCMQEventItem(com.talronia.models.NewCMQEventItem NewCMQEventItem, int fieldId) {
        // Only BR._all counts. A notice for one property id returns false and leaves the text as
        // it was until the item is set again.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change during the write sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newCMQEventItemPoster = null;
        com.talronia.models.NewCMQEventItem newCMQEventItem = mNewCMQEventItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the string null, and the TextView receives null.
                if (newCMQEventItem != null) {
                    // read newCMQEventItem.poster
                    newCMQEventItemPoster = newCMQEventItem.getPoster();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newCMQEventItemPoster);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCMQEventItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
