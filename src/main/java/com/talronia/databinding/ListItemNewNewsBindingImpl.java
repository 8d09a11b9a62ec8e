/*
 * Fills the news row's four text views from a NewCMQNewsItem. Setting the item or calling
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock. If either bit was set, it copies poster, display
 * date, title and content into the text views. If the item is observable, its whole-object change
 * events come back through onFieldChange and set the item bit again.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemNewNewsBindingImpl extends ListItemNewNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of the card and photo to slots 5 and 6 of the array that mapBindings
        // fills; slots 0 to 4 hold the root layout and the four text views reached through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newsCardView, 5);
        sViewsWithIds.put(R.id.newsUserPhoto, 6);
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

    public ListItemNewNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five tagged views plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNewNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the news item is the only object this binding
        // registers a listener on, under id 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker from the view once the reference has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so that bind(view) finds it again instead of building a
        // second one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops the item bit; executeBindings tests the mask 0x3, so
                // either bit alone is enough to rewrite all four texts.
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
        // Unknown ids return false so a caller setting variables by BR id can tell this layout has
        // no such variable.
        if (BR.newCMQNewsItem == variableId) {
            setNewCMQNewsItem((com.talronia.models.NewCMQNewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewCMQNewsItem(@Nullable com.talronia.models.NewCMQNewsItem NewCMQNewsItem) {
        // Moves the change listener from the previous item to this one; a null item leaves no
        // listener registered.
        updateRegistration(0, NewCMQNewsItem);
        this.mNewCMQNewsItem = NewCMQNewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCMQNewsItem);
        // Example: right after construction mDirtyFlags is 0x2; setting an item makes it 0x3, and
        // the next executeBindings reads 0x3, resets the flags to 0 and writes all four texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewCMQNewsItem((com.talronia.models.NewCMQNewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCMQNewsItem(com.talronia.models.NewCMQNewsItem NewCMQNewsItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; a notification for a single
        // property returns false, so the views keep their old text until the item is set again or
        // invalidateAll runs.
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
            // Reading and zeroing the flags in one locked step means bits a setter adds during the
            // pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newCMQNewsItemPoster = null;
        java.lang.String newCMQNewsItemDisplayDate = null;
        java.lang.String newCMQNewsItemTitle = null;
        java.lang.String newCMQNewsItemContent = null;
        com.talronia.models.NewCMQNewsItem newCMQNewsItem = mNewCMQNewsItem;

        // Bit 0x1 (item set or changed) and bit 0x2 (invalidateAll) both lead to a full read of
        // the item; no flag narrows the work to one field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the four strings stay null, so the text views are cleared
                // instead of keeping a previous row's text.
                if (newCMQNewsItem != null) {
                    // read newCMQNewsItem.poster
                    newCMQNewsItemPoster = newCMQNewsItem.getPoster();
                    // read newCMQNewsItem.displayDate
                    newCMQNewsItemDisplayDate = newCMQNewsItem.getDisplayDate();
                    // read newCMQNewsItem.title
                    newCMQNewsItemTitle = newCMQNewsItem.getTitle();
                    // read newCMQNewsItem.content
                    newCMQNewsItemContent = newCMQNewsItem.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newCMQNewsItemPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newCMQNewsItemDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newCMQNewsItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newCMQNewsItemContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCMQNewsItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
