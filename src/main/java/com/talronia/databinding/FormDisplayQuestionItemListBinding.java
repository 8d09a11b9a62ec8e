/*
 * Declares the view fields for one question card and the static entry points that create or look
 * up its binding. Each inflate overload fills in the default component, or a null unattached
 * parent, and ends in DataBindingUtil.inflate with this layout's id. Each bind overload ends in
 * ViewDataBinding.bind with the same id. The object returned is the concrete subclass that maps
 * the views, so callers work through the public final fields, which are set once in the
 * constructor.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the form_display_question_item_list layout (one question with up to five options).
 */
public abstract class FormDisplayQuestionItemListBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters share one alphabetical order, so a subclass must pass its
     * views in that order rather than by their position in the layout.
     */
    @NonNull
    public final Button attachPhotoButtonId;
    @NonNull
    public final EditText commentEditTextId;
    /**
     * Each of the five option slots, one to five, has a CardView and a TextView that are passed to
     * the constructor as a pair.
     */
    @NonNull
    public final CardView fiveIndividualPossibleAnswerCardView;
    @NonNull
    public final TextView fivePossibleAnswerTextId;
    @NonNull
    public final CardView fourIndividualPossibleAnswerCardView;
    @NonNull
    public final TextView fourPossibleAnswerTextId;
    @NonNull
    public final CardView oneIndividualPossibleAnswerCardView;
    @NonNull
    public final TextView onePossibleAnswerTextId;
    @NonNull
    public final TextView photoRequiredTextId;
    /**
     * The binding sets no adapter or layout manager on this RecyclerView, so the caller must
     * supply both before any rows appear.
     */
    @NonNull
    public final RecyclerView questionDescriptionRecyclerViewId;
    @NonNull
    public final TextView questionNameId;
    @NonNull
    public final CardView threeIndividualPossibleAnswerCardView;
    @NonNull
    public final TextView threePossibleAnswerTextId;
    @NonNull
    public final CardView twoIndividualPossibleAnswerCardView;
    @NonNull
    public final TextView twoPossibleAnswerTextId;

    /**
     * _localFieldCount goes straight to the base class, where it sizes the table of observed
     * fields. The subclass passes 0.
     */
    protected FormDisplayQuestionItemListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 Button attachPhotoButtonId, EditText commentEditTextId,
                                                 CardView fiveIndividualPossibleAnswerCardView, TextView fivePossibleAnswerTextId,
                                                 CardView fourIndividualPossibleAnswerCardView, TextView fourPossibleAnswerTextId,
                                                 CardView oneIndividualPossibleAnswerCardView, TextView onePossibleAnswerTextId,
                                                 TextView photoRequiredTextId, RecyclerView questionDescriptionRecyclerViewId,
                                                 TextView questionNameId, CardView threeIndividualPossibleAnswerCardView,
                                                 TextView threePossibleAnswerTextId, CardView twoIndividualPossibleAnswerCardView,
                                                 TextView twoPossibleAnswerTextId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachPhotoButtonId = attachPhotoButtonId;
        this.commentEditTextId = commentEditTextId;
        this.fiveIndividualPossibleAnswerCardView = fiveIndividualPossibleAnswerCardView;
        this.fivePossibleAnswerTextId = fivePossibleAnswerTextId;
        this.fourIndividualPossibleAnswerCardView = fourIndividualPossibleAnswerCardView;
        this.fourPossibleAnswerTextId = fourPossibleAnswerTextId;
        this.oneIndividualPossibleAnswerCardView = oneIndividualPossibleAnswerCardView;
        this.onePossibleAnswerTextId = onePossibleAnswerTextId;
        this.photoRequiredTextId = photoRequiredTextId;
        this.questionDescriptionRecyclerViewId = questionDescriptionRecyclerViewId;
        this.questionNameId = questionNameId;
        this.threeIndividualPossibleAnswerCardView = threeIndividualPossibleAnswerCardView;
        this.threePossibleAnswerTextId = threePossibleAnswerTextId;
        this.twoIndividualPossibleAnswerCardView = twoIndividualPossibleAnswerCardView;
        this.twoPossibleAnswerTextId = twoPossibleAnswerTextId;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
     * was ever set.
     */
    @NonNull
    public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, LayoutInflater builds no layout params for the root, so the root's
     * layout_ attributes are ignored.
     */
    @NonNull
    public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FormDisplayQuestionItemListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.form_display_question_item_list, null, false, bindingComponent);
    }
    @NonNull
    public static FormDisplayQuestionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding class registered for
        // form_display_question_item_list.
        return (FormDisplayQuestionItemListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.form_display_question_item_list, root, attachToRoot, bindingComponent);
    }
    /**
     * Expects the root of a view already inflated from this question layout. The root of a
     * different layout makes the library lookup or the cast fail with an exception.
     */
    public static FormDisplayQuestionItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FormDisplayQuestionItemListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calls the protected static ViewDataBinding.bind, which performs the same lookup as
        // DataBindingUtil.bind for the given layout id.
        return (FormDisplayQuestionItemListBinding)bind(bindingComponent, view, com.talronia.R.layout.form_display_question_item_list);
    }
}
