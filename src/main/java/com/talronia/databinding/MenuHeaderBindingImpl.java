/*
 * Concrete binding for the menu_header layout. A static table maps view ids to slots in a
 * 60-element array. The public constructor fills that array from the inflated tree with
 * mapBindings, and the private one casts each slot into the parent's fields and schedules a first
 * bind. A dirty-bit mask guarded by the object's lock records pending work. invalidateAll sets bit
 * 0x4 and requests a rebind, and executeBindings takes and clears the mask before writing
 * ParseHelper.getFullName(), or an empty string, into mTvName. The two variable setters only store
 * their values and set no bits, so they do not cause a rebind.
 */
package com.talronia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.BR;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

public class MenuHeaderBindingImpl extends MenuHeaderBinding  {

    /**
     * Null because this layout declares no included layouts that carry their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 59. Slots 0 and 1 are not listed: they hold the root
     * LinearLayout and mTvName, the two views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id iv_profile goes into slot 2. The private constructor then
        // casts bindings[2] to CircleImageView and passes it as ivProfile.
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.messageRelativeLayoutID, 3);
        sViewsWithIds.put(R.id.messageImageID, 4);
        sViewsWithIds.put(R.id.messagesTextID, 5);
        sViewsWithIds.put(R.id.directMessageRelativeLayoutID, 6);
        sViewsWithIds.put(R.id.directMessageImageID, 7);
        sViewsWithIds.put(R.id.directMessagesTextID, 8);
        sViewsWithIds.put(R.id.eventsRelativeLayoutID, 9);
        sViewsWithIds.put(R.id.eventsImageID, 10);
        sViewsWithIds.put(R.id.newsRelativeLayoutID, 11);
        sViewsWithIds.put(R.id.newsImageID, 12);
        sViewsWithIds.put(R.id.packageRelativeLayoutID, 13);
        sViewsWithIds.put(R.id.packagesImageID, 14);
        sViewsWithIds.put(R.id.package_ID, 15);
        sViewsWithIds.put(R.id.payRentRelativeLayoutID, 16);
        sViewsWithIds.put(R.id.payrentImageID, 17);
        sViewsWithIds.put(R.id.payRent_ID, 18);
        sViewsWithIds.put(R.id.payRentRealPageRelativeLayoutID, 19);
        sViewsWithIds.put(R.id.payrentRealPageImageID, 20);
        sViewsWithIds.put(R.id.payRentRealPage_ID, 21);
        sViewsWithIds.put(R.id.workOrderRelativeLayoutID, 22);
        sViewsWithIds.put(R.id.workOrderImageID, 23);
        sViewsWithIds.put(R.id.workOrder_ID, 24);
        sViewsWithIds.put(R.id.smartHomeRelativeLayoutID, 25);
        sViewsWithIds.put(R.id.smartHomeThinkProgressID, 26);
        sViewsWithIds.put(R.id.smartHomeImageID, 27);
        sViewsWithIds.put(R.id.epproachSupportRelativeLayoutID, 28);
        sViewsWithIds.put(R.id.epproachSupportImageID, 29);
        sViewsWithIds.put(R.id.account_relID, 30);
        sViewsWithIds.put(R.id.accountImageID, 31);
        sViewsWithIds.put(R.id.formsID, 32);
        sViewsWithIds.put(R.id.formImageID, 33);
        sViewsWithIds.put(R.id.more_relID, 34);
        sViewsWithIds.put(R.id.moreRecyclerViewID, 35);
        sViewsWithIds.put(R.id.customLink1_relID, 36);
        sViewsWithIds.put(R.id.customLink1ImageID, 37);
        sViewsWithIds.put(R.id.customLink1ID, 38);
        sViewsWithIds.put(R.id.customLink2_relID, 39);
        sViewsWithIds.put(R.id.customLink2ImageID, 40);
        sViewsWithIds.put(R.id.customLink2ID, 41);
        sViewsWithIds.put(R.id.communityContacts_relID, 42);
        sViewsWithIds.put(R.id.communityContactsImageID, 43);
        sViewsWithIds.put(R.id.communityInfo, 44);
        sViewsWithIds.put(R.id.logoutRelativeLayoutID, 45);
        sViewsWithIds.put(R.id.logoutImageID, 46);
        sViewsWithIds.put(R.id.viewInfoLayoutID, 47);
        sViewsWithIds.put(R.id.viewInfo, 48);
        sViewsWithIds.put(R.id.viewInfoDownArrowID, 49);
        sViewsWithIds.put(R.id.viewInfoUpArrowID, 50);
        sViewsWithIds.put(R.id.menuHeaderLinearLayoutID, 51);
        sViewsWithIds.put(R.id.tv_name, 52);
        sViewsWithIds.put(R.id.tv_email, 53);
        sViewsWithIds.put(R.id.tv_phone, 54);
        sViewsWithIds.put(R.id.tv_profile_imageID, 55);
        sViewsWithIds.put(R.id.tv_community_name, 56);
        sViewsWithIds.put(R.id.tv_building_unit, 57);
        sViewsWithIds.put(R.id.tv_save, 58);
        sViewsWithIds.put(R.id.progress_parse_save, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 60 covers slots 0 to 59. Adding a view with a slot above 59 would need
        // this count raised, or the slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot recorded for that view's id. For example, the first argument
     * bindings[31] matches account image id to 31 in the table and becomes accountImageID, the
     * first view parameter of the parent constructor.
     */
    private MenuHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are registered, so changes inside the ParseUser
        // or ParseHelper never reach onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[51]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // Clears the tag that let mapBindings find mTvName. The view then carries no leftover tag
        // once its slot is resolved.
        this.mTvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind. Without it, mTvName would keep its text from the layout until
        // something else invalidated the binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // executeBindings and hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a bind was requested but executeBindings has not yet taken
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so that the caller can tell the variable does not belong
        // to this layout. A value of the wrong type for either throws ClassCastException.
        boolean variableSet = true;
        // Only these two ids are recognised. Neither branch sets a dirty bit, so setting a
        // variable this way changes no view.
        if (BR.parseUser == variableId) {
            setParseUser((ParseUser) variable);
        }
        else if (BR.parseHelper == variableId) {
            setParseHelper((ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseUser(@Nullable ParseUser ParseUser) {
        // Stores only. There is no dirty bit, notification or requestRebind here, so mTvName is
        // not refreshed by this call.
        this.mParseUser = ParseUser;
    }
    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        // Like setParseUser, this stores the helper without scheduling any binding work.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags. An invalidateAll that arrives after the snapshot
        // leaves its bit in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the same lock makes hasPendingBindings report false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringGetFullNameMTvNameAndroidStringEmptyString = null;
        java.lang.String javaLangStringGetFullNameDataBindingAdapterStringNull = null;
        boolean dataBindingAdapterStringNull = false;

        // Bit 0x4 is the only trigger. With the mask at zero the method computes nothing and
        // leaves mTvName untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ParseHelper.getFullName()
            javaLangStringGetFullNameMTvNameAndroidStringEmptyString = com.talronia.parse.ParseHelper.getFullName();

            dataBindingAdapterStringNull = (javaLangStringGetFullNameMTvNameAndroidStringEmptyString == null);
            if ((dirtyFlags & 0x4L) != 0) {
                if(dataBindingAdapterStringNull) {
                    // Bits 0x8 and 0x10 are set only on the local copy and are not read again in
                    // this method, so they never reach mDirtyFlags.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // full name, or "" when there is none
            javaLangStringGetFullNameDataBindingAdapterStringNull = ((javaLangStringGetFullNameMTvNameAndroidStringEmptyString) == (null)) ? "" : javaLangStringGetFullNameMTvNameAndroidStringEmptyString;
        }

        // Example: if getFullName() returns null, the value passed here is "" and the view's text
        // is cleared rather than left stale. A non-null name is passed through unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            // The library's setText adapter leaves the view alone when the new text equals the
            // current text, which avoids needless layout passes when the name has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName, javaLangStringGetFullNameDataBindingAdapterStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: set by invalidateAll, rebinds the name
        0x8L: ParseHelper.getFullName() == null
        0x10L: ParseHelper.getFullName() != null
        flag mapping end
    */
}
