/*
 * Binds the question card layout. mapBindings walks the inflated tree once, the fifteen identified
 * views are passed up to the parent's fields, and the root CardView is kept here. Since the layout
 * declares no variables or expressions, a rebind only clears mDirtyFlags under this object's lock,
 * and setVariable refuses every id.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class FormDisplayQuestionItemListBindingImpl extends FormDisplayQuestionItemListBinding  {

    /**
     * Null because no binding layouts are included, so no child bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, from 1 to 15. Slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionNameId, 1);
        sViewsWithIds.put(R.id.questionDescriptionRecyclerViewId, 2);
        sViewsWithIds.put(R.id.oneIndividualPossibleAnswerCardView, 3);
        sViewsWithIds.put(R.id.onePossibleAnswerTextId, 4);
        sViewsWithIds.put(R.id.twoIndividualPossibleAnswerCardView, 5);
        sViewsWithIds.put(R.id.twoPossibleAnswerTextId, 6);
        sViewsWithIds.put(R.id.threeIndividualPossibleAnswerCardView, 7);
        sViewsWithIds.put(R.id.threePossibleAnswerTextId, 8);
        sViewsWithIds.put(R.id.fourIndividualPossibleAnswerCardView, 9);
        sViewsWithIds.put(R.id.fourPossibleAnswerTextId, 10);
        sViewsWithIds.put(R.id.fiveIndividualPossibleAnswerCardView, 11);
        sViewsWithIds.put(R.id.fivePossibleAnswerTextId, 12);
        sViewsWithIds.put(R.id.photoRequiredTextId, 13);
        sViewsWithIds.put(R.id.attachPhotoButtonId, 14);
        sViewsWithIds.put(R.id.commentEditTextId, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public FormDisplayQuestionItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FormDisplayQuestionItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's alphabetical parameter order, so slots are taken out of
        // sequence: attachPhotoButtonId from slot 14 comes first and twoPossibleAnswerTextId from
        // slot 6 comes last. Swapping two entries of the same type still compiles but wires the
        // wrong view to the field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings read to find the root, leaving the root's tag null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance.
        setRootTag(root);
        // Field initializers have already run, so this lowers the all-ones flags to 0x1 and
        // schedules the first rebind.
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
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told of 0 local fields, so nothing is observed and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A concurrent
            // invalidateAll either lands before and is consumed here, or lands after and stays
            // pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
