/*
 * Exposes the two TextViews of answer_content_item and the static factories that create its
 * binding. Every overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.answer_content_item, which builds the generated subclass and passes both views to the
 * protected constructor; the shorter overloads only add the default component, or a null parent
 * that is not attached.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the answer_content_item layout (one possible answer: its letter and its name).
 */
public abstract class AnswerContentItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentFirstLetterId;
    @NonNull
    public final TextView contentNameId;

    /**
     * The concrete class passes 0 local fields and the views from mapping slots 1 and 2, in that
     * order.
     */
    protected AnswerContentItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       TextView contentFirstLetterId, TextView contentNameId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFirstLetterId = contentFirstLetterId;
        this.contentNameId = contentNameId;
    }

    @NonNull
    public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout parameters and the caller
        // must add it to a hierarchy itself.
        return (AnswerContentItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.answer_content_item, null, false, bindingComponent);
    }
    @NonNull
    public static AnswerContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns a general ViewDataBinding here, and the cast relies on this
        // layout id resolving to the answer_content_item binding.
        return (AnswerContentItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.answer_content_item, root, attachToRoot, bindingComponent);
    }
    public static AnswerContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AnswerContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an inflated answer_content_item layout.
        return (AnswerContentItemBinding)bind(bindingComponent, view, com.talronia.R.layout.answer_content_item);
    }
}
