/*
 * Concrete binding for the splash layout. mapBindings walks the view tree into a fifteen-slot
 * array, with the RelativeLayout root at slot 0 and the views listed by id at slots 1 to 14, and
 * the private constructor hands those views to the parent. Nothing is bound by expression, so the
 * dirty flag only tracks whether a pass is due. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewSplashBindingImpl extends ActivityNewSplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor reads these slots back out of this order. For example, slot 7
        // (etPassword) is its fifth view and slot 6 (etUsername) its sixth.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageOne, 1);
        sViewsWithIds.put(R.id.backgroundImageTwo, 2);
        sViewsWithIds.put(R.id.communityNameImageID, 3);
        sViewsWithIds.put(R.id.loginViewPagerID, 4);
        sViewsWithIds.put(R.id.dotdotlayout, 5);
        sViewsWithIds.put(R.id.etUsername, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.progressLogin, 9);
        sViewsWithIds.put(R.id.forgotPassword, 10);
        sViewsWithIds.put(R.id.tvHelp, 11);
        sViewsWithIds.put(R.id.tvTermsOfServiceID, 12);
        sViewsWithIds.put(R.id.tvPrivacyPolicyID, 13);
        sViewsWithIds.put(R.id.tvOssDisclosure, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNewSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tag removes the mapping marker from the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initializer sets every bit, and this call from the constructor leaves only 0x1L.
     */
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

    /**
     * No variable is declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; there is no view to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
