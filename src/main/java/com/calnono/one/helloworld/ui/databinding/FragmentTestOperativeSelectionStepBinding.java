/*
 * Gives typed access to two buttons and a text view in a ConstraintLayout-rooted layout. Inflation
 * runs through the inflate overloads into bind. bind resolves the three children in order, reports
 * the first absent id by name in a NullPointerException, and otherwise hands them to the private
 * constructor.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.LayoutIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentTestOperativeSelectionStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from ViewIds.selectionFirstButton.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Filled from the shared ViewIds.button id, so the second field, not the first, gets the
     * generic button.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView textView;

    private FragmentTestOperativeSelectionStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull Button secondButton,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOperativeSelectionStepBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeSelectionStepBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root that bind receives; the
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_selection_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeSelectionStepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // Example: a root holding only the text view breaks at the first lookup, with id equal to
        // ViewIds.selectionFirstButton.
        missingId: {
            id = ViewIds.selectionFirstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new FragmentTestOperativeSelectionStepBinding((ConstraintLayout) rootView,
                    firstButton, secondButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
