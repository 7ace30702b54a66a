/*
 * Wraps view_confirmation_subject_item, exposing its ConstraintLayout root and three TextViews.
 * Both inflate overloads end in bind, which resolves the three children in order before the
 * private constructor runs. The three ids are the shared confirmation first, penultimate and last
 * ids, which the detail item binding also uses.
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

public final class ViewConfirmationSubjectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ViewConfirmationSubjectItemBinding(@NonNull final ConstraintLayout rootView,
                                               @NonNull final TextView firstText,
                                               @NonNull final TextView secondText,
                                               @NonNull final TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConfirmationSubjectItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a container's
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConfirmationSubjectItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                             @Nullable final ViewGroup parent,
                                                             final boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. Attaching, if requested, is
        // done by hand below and needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_confirmation_subject_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConfirmationSubjectItemBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so the final throw can name whichever view came back
        // null.
        int id = Ids.confirmation_first_text;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            // The fields map onto the ids as first, penultimate, last. secondText reads the
            // penultimate id and thirdText reads the last id.
            id = Ids.confirmation_penultimate_text;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = Ids.confirmation_last_text;
                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    // All three views were found. The cast requires the root to be a
                    // ConstraintLayout.
                    return new ViewConfirmationSubjectItemBinding((ConstraintLayout) rootView,
                                                                  firstText,
                                                                  secondText,
                                                                  thirdText);
                }
            }
        }
        // Runs only when a lookup returned null. Because of the nesting, later ids are not
        // searched once one is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
