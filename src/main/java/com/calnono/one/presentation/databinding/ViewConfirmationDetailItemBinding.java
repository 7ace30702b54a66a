/*
 * Wraps the view_confirmation_detail_item layout, exposing its ConstraintLayout root and five
 * TextViews as final fields. Both inflate overloads end in bind, which looks up the five children
 * in a fixed order and builds the binding only if all of them are present. The ids come from three
 * groups: a shared first id, two detail_* ids, and the shared penultimate and last ids. The
 * subject item binding reads those shared ids as well, so one id name can appear in several
 * layouts.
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

public final class ViewConfirmationDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Bound to the shared confirmation_penultimate_text id, not to a detail_* id.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * Bound to the shared confirmation_last_text id.
     */
    @NonNull
    public final TextView fifthText;

    private ViewConfirmationDetailItemBinding(@NonNull final ConstraintLayout rootView,
                                              @NonNull final TextView firstText,
                                              @NonNull final TextView secondText,
                                              @NonNull final TextView thirdText,
                                              @NonNull final TextView fourthText,
                                              @NonNull final TextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConfirmationDetailItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConfirmationDetailItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent is used only for
        // LayoutParams, and attaching happens below, so bind receives the layout's own root.
        final View root = inflater.inflate(LayoutIds.view_confirmation_detail_item, parent, false);
        // If attachToParent is true with a null parent, addView is called on null. Callers that
        // attach must therefore pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConfirmationDetailItemBinding bind(@NonNull View rootView) {
        // Each assignment to id happens before its lookup. When a lookup fails, id already names
        // the missing view for the error message. For example, a missing penultimate view leaves
        // id at confirmation_penultimate_text.
        int id = Ids.confirmation_first_text;
        final TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = Ids.detail_second_text;
            final TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = Ids.detail_third_text;
                final TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = Ids.confirmation_penultimate_text;
                    final TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        id = Ids.confirmation_last_text;
                        final TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                        if (fifthText != null) {
                            // Builds the binding only after all five lookups succeed. The root
                            // cast throws a ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new ViewConfirmationDetailItemBinding((ConstraintLayout) rootView,
                                                                         firstText,
                                                                         secondText,
                                                                         thirdText,
                                                                         fourthText,
                                                                         fifthText);
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup. The nested ifs stop at the first missing view, so the
        // message names one id even if several views are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
