/*
 * Wraps the view_confirmation_detail_amount_item layout so callers get its ConstraintLayout root
 * and four TextViews as typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also take a root that is already inflated. bind resolves every child by id
 * before the private constructor runs, so each instance holds four non-null views. The binding
 * keeps no other state.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewConfirmationDetailAmountItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the shared confirmation_first_text id, while the other three views come from the
     * amount_* ids.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private ViewConfirmationDetailAmountItemBinding(@NonNull final ConstraintLayout rootView,
                                                    @NonNull final TextView firstText,
                                                    @NonNull final TextView secondText,
                                                    @NonNull final TextView thirdText,
                                                    @NonNull final TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConfirmationDetailAmountItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build LayoutParams from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConfirmationDetailAmountItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                                  @Nullable final ViewGroup parent,
                                                                  final boolean attachToParent) {
        // The layout is always inflated unattached. A non-null parent still lets the inflater
        // create matching LayoutParams. Attaching is done separately below, so the value handed to
        // bind is the layout's own root and not the parent.
        final View root = inflater.inflate(LayoutIds.view_confirmation_detail_amount_item, parent, false);
        // When attachToParent is true, parent must be non-null because it receives the new root
        // through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConfirmationDetailAmountItemBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the throw at the end names the view that was
        // missing. For example, if the third lookup returns null, id is still amount_third_text.
        int id = Ids.confirmation_first_text;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = Ids.amount_second_text;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = Ids.amount_third_text;
                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = Ids.amount_fourth_text;
                    final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        // The cast expects the root to be a ConstraintLayout. Any other root type
                        // ends in a ClassCastException, not the NullPointerException below.
                        return new ViewConfirmationDetailAmountItemBinding((ConstraintLayout) rootView,
                                                                           firstText,
                                                                           secondText,
                                                                           thirdText,
                                                                           fourthText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The nested checks stop at the first missing
        // view, so later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
