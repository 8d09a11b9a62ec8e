/*
 * Declares the five views of activity_questions_form that a generated subclass supplies; the
 * layout declares no variables, so the binding carries only views. All four inflate overloads end
 * in DataBindingUtil.inflate with that layout id and cast the result, and both bind overloads wrap
 * an already inflated view; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the activity_questions_form layout (the questions of one page), with no variables.
 */
public abstract class ActivityQuestionsFormBinding extends ViewDataBinding {
    /**
     * In the generated subclass this field holds the layout's root view, taken from slot 0.
     */
    @NonNull
    public final RelativeLayout questionsFormLayout;
    @NonNull
    public final ProgressBar questionsFormProgressBarId;
    @NonNull
    public final TextView questionsFormTitleId;
    @NonNull
    public final RecyclerView questionsRecyclerViewId;
    @NonNull
    public final Button saveAnswersButtonId;

    /**
     * The subclass passes the views in this parameter order, each taken from its slot in the
     * mapped array.
     */
    protected ActivityQuestionsFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout questionsFormLayout, ProgressBar questionsFormProgressBarId,
                                           TextView questionsFormTitleId, RecyclerView questionsRecyclerViewId,
                                           Button saveAnswersButtonId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionsFormLayout = questionsFormLayout;
        this.questionsFormProgressBarId = questionsFormProgressBarId;
        this.questionsFormTitleId = questionsFormTitleId;
        this.questionsRecyclerViewId = questionsRecyclerViewId;
        this.saveAnswersButtonId = saveAnswersButtonId;
    }

    @NonNull
    public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached and gets no parent layout
        // parameters.
        return (ActivityQuestionsFormBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_questions_form, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQuestionsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the layout id maps to this binding class; with attachToRoot
        // true the inflated tree is added to root.
        return (ActivityQuestionsFormBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_questions_form, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuestionsFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuestionsFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated activity_questions_form layout.
        return (ActivityQuestionsFormBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_questions_form);
    }
}
