/*
 * Concrete binding for the merged-feed row. The constructor gathers the root, four unnamed
 * TextViews and five id views into a ten-slot array, hands the id views to the base class and
 * schedules a first bind. Setting the item, or a whole-object change notice from it, sets bits in
 * mDirtyFlags under this object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and copies four string getters into the TextViews.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

/**
 * Binds the item's poster, date, title and text to the four tagged TextViews; the adapter sets
 * the colour bar, the apartment's name and the tap itself.
 */
public class ListItemNewMsgNewsEventsBindingImpl extends ListItemNewMsgNewsEventsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 5 to 9 because slots 0 to 4 belong to the root and the four unnamed
        // TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorCoating, 5);
        sViewsWithIds.put(R.id.newMsgNewsEventsUserPhoto, 6);
        sViewsWithIds.put(R.id.apartmentNameCardViewID, 7);
        sViewsWithIds.put(R.id.apartmentNameID, 8);
        sViewsWithIds.put(R.id.newMsgNewsEventsImage, 9);
    }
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

    public ListItemNewMsgNewsEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 10 covers the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemNewMsgNewsEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. colorCoating is
        // slot 5 but is passed third, and is cast only to View.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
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
        // Runs after every field is assigned. It narrows the all-ones start flags to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so all four texts are
                // rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a binding pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.newMsgNewsEventItem is accepted. Any other id returns false, and a matching id
        // with the wrong object type throws ClassCastException.
        boolean variableSet = true;
        if (BR.newMsgNewsEventItem == variableId) {
            setNewMsgNewsEventItem((com.talronia.models.NewCMQMessageNewsEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewMsgNewsEventItem(@Nullable com.talronia.models.NewCMQMessageNewsEventItem NewMsgNewsEventItem) {
        // Registration moves to the new item first, so the old item's notices no longer reach
        // onFieldChange. Then the item is stored, bit 0x1 is set (0x2 becomes 0x3 on a fresh
        // binding), listeners are notified and a rebind is requested.
        updateRegistration(0, NewMsgNewsEventItem);
        this.mNewMsgNewsEventItem = NewMsgNewsEventItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newMsgNewsEventItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewMsgNewsEventItem((com.talronia.models.NewCMQMessageNewsEventItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMsgNewsEventItem(com.talronia.models.NewCMQMessageNewsEventItem NewMsgNewsEventItem, int fieldId) {
        // Only BR._all sets the dirty bit. A notice naming one property returns false, and the
        // texts keep their old values.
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
            // Taking and clearing the flags in one locked step means a change during the write is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newMsgNewsEventItemPoster = null;
        java.lang.String newMsgNewsEventItemCreatedDateStr = null;
        java.lang.String newMsgNewsEventItemTitle = null;
        java.lang.String newMsgNewsEventItemContent = null;
        com.talronia.models.NewCMQMessageNewsEventItem newMsgNewsEventItem = mNewMsgNewsEventItem;

        // Any of 0x1, 0x2 or 0x3 leads to the same four reads and writes. A snapshot of 0 skips
        // both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all four strings null, and each TextView is given null.
                if (newMsgNewsEventItem != null) {
                    newMsgNewsEventItemPoster = newMsgNewsEventItem.getPoster();
                    // The date text comes from a string getter, so this class does no date
                    // formatting.
                    newMsgNewsEventItemCreatedDateStr = newMsgNewsEventItem.getCreatedDateStr();
                    newMsgNewsEventItemTitle = newMsgNewsEventItem.getTitle();
                    newMsgNewsEventItemContent = newMsgNewsEventItem.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newMsgNewsEventItemPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newMsgNewsEventItemCreatedDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newMsgNewsEventItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newMsgNewsEventItemContent);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMsgNewsEventItem
        flag 1 (0x2L): null
    flag mapping end*/
}
