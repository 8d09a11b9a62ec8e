/*
 * Concrete binding for the event row. The constructor looks up the layout's views into a ten-slot
 * array, keeps the six unnamed TextViews privately, passes the three id views to the base class,
 * and then schedules a first bind. Setting the item, or the item reporting a whole-object change,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and copies six string getters of the item into the six TextViews. mDirtyFlags is the
 * only state shared by the setter, the change callback and the binding pass, and every later read
 * and write of it holds this object's lock.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemNewEventBindingImpl extends ListItemNewEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 6 hold the root and the
        // six TextViews, which have no entry here, so the ids take slots 7 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventCardView, 7);
        sViewsWithIds.put(R.id.eventUserPhoto, 8);
        sViewsWithIds.put(R.id.eventAttendeesID, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemNewEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array size and must cover the highest slot, 9. A new id view would
        // need both a new slot in sViewsWithIds and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemNewEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the item under id 0. The view arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which each view was found, once the view is held in a field.
        // setRootTag then ties this binding to the root so that bind() on that view returns it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 0x2 alone forces a full rebind,
                // because executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value before the constructor's
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.newCMQEventItem is accepted. Any other id returns false and leaves the binding
        // unchanged, while a matching id with an object of another type makes the cast throw
        // ClassCastException.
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
        // Registers the new item as observable field 0, replacing the earlier registration so only
        // the current item's notices reach onFieldChange. It then stores the item, marks bit 0x1
        // and notifies this binding's own listeners before requesting a rebind. On a fresh binding
        // the flags go from 0x2 to 0x3.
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
                // Local field 0 is the only one registered, so any other id falls through to
                // false.
                return onChangeNewCMQEventItem((com.talronia.models.NewCMQEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCMQEventItem(com.talronia.models.NewCMQEventItem NewCMQEventItem, int fieldId) {
        // Only a whole-object notice (BR._all) marks the row dirty and returns true. A notice for
        // a single property id returns false, so the texts keep their old values until the item is
        // set again or everything is invalidated.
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
            // Snapshot and clear inside the lock. A change that arrives while the views are being
            // written then sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newCMQEventItemPoster = null;
        java.lang.String newCMQEventItemTitle = null;
        java.lang.String newCMQEventItemDisplayDate = null;
        java.lang.String newCMQEventItemTime = null;
        java.lang.String newCMQEventItemLocation = null;
        java.lang.String newCMQEventItemContent = null;
        com.talronia.models.NewCMQEventItem newCMQEventItem = mNewCMQEventItem;

        // Both bits lead to the same work. With 0x1, 0x2 or 0x3 all six texts are read and
        // written; with 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the six strings stay null, and every TextView below is given
                // null.
                if (newCMQEventItem != null) {
                    // read newCMQEventItem.poster
                    newCMQEventItemPoster = newCMQEventItem.getPoster();
                    // read newCMQEventItem.title
                    newCMQEventItemTitle = newCMQEventItem.getTitle();
                    // read newCMQEventItem.displayDate
                    newCMQEventItemDisplayDate = newCMQEventItem.getDisplayDate();
                    // read newCMQEventItem.time
                    newCMQEventItemTime = newCMQEventItem.getTime();
                    // read newCMQEventItem.location
                    newCMQEventItemLocation = newCMQEventItem.getLocation();
                    // read newCMQEventItem.content
                    newCMQEventItemContent = newCMQEventItem.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newCMQEventItemPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newCMQEventItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newCMQEventItemDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newCMQEventItemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, newCMQEventItemLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, newCMQEventItemContent);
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
