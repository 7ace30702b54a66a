/*
 * Binds view_confirmation_detail_item_empty, a layout whose binding exposes only its
 * ConstraintLayout root and no child views. Both inflate overloads end in bind, which does no id
 * lookups and only checks the root and casts it.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.LayoutIds;

public final class ViewConfirmationDetailItemEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes only the root, because this layout has no child views with ids that the binding
     * captures.
     */
    private ViewConfirmationDetailItemEmptyBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConfirmationDetailItemEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewConfirmationDetailItemEmptyBinding inflate(@NonNull final LayoutInflater inflater,
                                                                 @Nullable final ViewGroup parent,
                                                                 final boolean attachToParent) {
        // The layout is inflated unattached and attached afterwards only when asked, so bind
        // always receives the layout's root.
        final View root = inflater.inflate(LayoutIds.view_confirmation_detail_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConfirmationDetailItemEmptyBinding bind(@NonNull View rootView) {
        // With no children to look up, this null test and the cast below are the only checks. A
        // null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws a ClassCastException here.
        return new ViewConfirmationDetailItemEmptyBinding((ConstraintLayout) rootView);
    }
}
