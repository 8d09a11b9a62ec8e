/*
 * Gives typed access to the card and the six text views of submittable_form_list_item, one final
 * field per id'd view, each set once by the protected constructor. The static inflate overloads
 * call DataBindingUtil.inflate with R.layout.submittable_form_list_item and cast the result, with
 * or without a parent. They use the default DataBindingComponent when none is given. bind wraps a
 * view already inflated from that layout. No variable or setter is declared; the binding only
 * hands out views.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the submittable_form_list_item layout (one form of the overview, under its year).
 */
public abstract class SubmittableFormListItemBinding extends ViewDataBinding {
    /**
     * The one field typed as CardView rather than TextView.
     */
    @NonNull
    public final CardView submittableFormCardId;
    @NonNull
    public final TextView submittableFormDueDateId;
    @NonNull
    public final TextView submittableFormLastModifiedId;
    @NonNull
    public final TextView submittableFormNameId;
    @NonNull
    public final TextView submittableFormStartedId;
    @NonNull
    public final TextView submittableFormSubmittedId;
    @NonNull
    public final TextView submittableFormYearId;

    /**
     * Takes seven views in alphabetical field order: card, due date, last modified, name, started,
     * submitted, year. The six TextViews share a type, so a misordered argument compiles and runs
     * but shows its text in the wrong view.
     */
    protected SubmittableFormListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             CardView submittableFormCardId, TextView submittableFormDueDateId,
                                             TextView submittableFormLastModifiedId, TextView submittableFormNameId,
                                             TextView submittableFormStartedId, TextView submittableFormSubmittedId,
                                             TextView submittableFormYearId) {
        // The int is the number of observed fields, handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.submittableFormCardId = submittableFormCardId;
        this.submittableFormDueDateId = submittableFormDueDateId;
        this.submittableFormLastModifiedId = submittableFormLastModifiedId;
        this.submittableFormNameId = submittableFormNameId;
        this.submittableFormStartedId = submittableFormStartedId;
        this.submittableFormSubmittedId = submittableFormSubmittedId;
        this.submittableFormYearId = submittableFormYearId;
    }

    @NonNull
    public static SubmittableFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubmittableFormListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubmittableFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the width and height written on the item's root are not turned into
        // layout parameters. The overloads that take root with attachToRoot false keep them
        // without attaching.
        return (SubmittableFormListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.submittable_form_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static SubmittableFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the item is added to root; with false, root is only used for
        // layout parameters and something else must add the view.
        return (SubmittableFormListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.submittable_form_list_item, root, attachToRoot, bindingComponent);
    }
    public static SubmittableFormListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubmittableFormListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view inflated from this layout instead of inflating anew; the layout
        // id selects the binding class.
        return (SubmittableFormListItemBinding)bind(bindingComponent, view, com.talronia.R.layout.submittable_form_list_item);
    }
}
