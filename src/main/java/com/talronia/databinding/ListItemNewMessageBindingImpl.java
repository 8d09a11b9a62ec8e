/*
 * Concrete binding for the message row. The constructor collects the root, four unnamed TextViews
 * and six id views into an eleven-slot array, passes the id views up and schedules a first bind.
 * Setting the message item, or the item reporting a whole-object change, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under this object's lock
 * and writes the item's poster, date, title and content into the four TextViews. The buttons and
 * delivery card are never touched here.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemNewMessageBindingImpl extends ListItemNewMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 5 to 10 because slots 0 to 4 hold the root and the four unnamed
        // TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageCardView, 5);
        sViewsWithIds.put(R.id.newIvUserPhoto, 6);
        sViewsWithIds.put(R.id.newMessagePackageDeliveryOptionCardView, 7);
        sViewsWithIds.put(R.id.newMessageNotifDeliverYESID, 8);
        sViewsWithIds.put(R.id.newMessageNotifDeliverNOID, 9);
        sViewsWithIds.put(R.id.pickingUPPackageID, 10);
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemNewMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 11 covers the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemNewMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The NO button is slot 9
        // and the YES button is slot 8, so swapping them would wire each field to the other
        // button.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find each view once it is stored. setRootTag lets bind() on the
        // root return this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment to 0x2, which replaces the all-ones start value and
                // alone is enough to trigger a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the constructor's invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.newCMQMessageItem is accepted. Other ids return false with no change, and a
        // matching id with an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.newCMQMessageItem == variableId) {
            setNewCMQMessageItem((com.talronia.models.NewCMQMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewCMQMessageItem(@Nullable com.talronia.models.NewCMQMessageItem NewCMQMessageItem) {
        // Re-registers observation on the new item, so notices from the previous item stop
        // arriving. It then stores the item, sets bit 0x1 (0x2 becomes 0x3 on a fresh binding),
        // notifies this binding's listeners and requests a rebind.
        updateRegistration(0, NewCMQMessageItem);
        this.mNewCMQMessageItem = NewCMQMessageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCMQMessageItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQMessageItem((com.talronia.models.NewCMQMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCMQMessageItem(com.talronia.models.NewCMQMessageItem NewCMQMessageItem, int fieldId) {
        // Only a whole-object notice marks the row dirty. A notice for a single property id
        // returns false, so the texts keep their old values.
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
            // Clearing inside the lock means a change made during the write sets new bits and gets
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newCMQMessageItemPoster = null;
        java.lang.String newCMQMessageItemDisplayDate = null;
        java.lang.String newCMQMessageItemTitle = null;
        java.lang.String newCMQMessageItemContent = null;
        com.talronia.models.NewCMQMessageItem newCMQMessageItem = mNewCMQMessageItem;

        // After the setter on a fresh binding the snapshot is 0x3, and 0x3 & 0x3 is nonzero, so
        // the four getters run. A later pass with no change sees 0 and skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, and each TextView is given null.
                if (newCMQMessageItem != null) {
                    // read newCMQMessageItem.poster
                    newCMQMessageItemPoster = newCMQMessageItem.getPoster();
                    // read newCMQMessageItem.displayDate
                    newCMQMessageItemDisplayDate = newCMQMessageItem.getDisplayDate();
                    // read newCMQMessageItem.title
                    newCMQMessageItemTitle = newCMQMessageItem.getTitle();
                    // read newCMQMessageItem.content
                    newCMQMessageItemContent = newCMQMessageItem.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newCMQMessageItemPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newCMQMessageItemDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newCMQMessageItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newCMQMessageItemContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCMQMessageItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
