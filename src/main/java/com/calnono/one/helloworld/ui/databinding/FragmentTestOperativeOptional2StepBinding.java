/*
 * Binds two buttons and a text view from a layout with a ConstraintLayout root. The inflate
 * overloads inflate the layout, optionally add it to a parent and then call bind. bind finds each
 * child by id and throws a NullPointerException with the first missing id's name; otherwise it
 * builds the instance through the private constructor.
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

public final class FragmentTestOperativeOptional2StepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the shared ViewIds.button id; the second button uses
     * ViewIds.optional2SecondButton.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Declared between the two buttons, and bind looks it up in that same position.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final Button secondButton;

    private FragmentTestOperativeOptional2StepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull TextView textView,
            @NonNull Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.textView = textView;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOperativeOptional2StepBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeOptional2StepBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; attaching, which needs a
        // non-null parent, is done by the addView call below.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_optional_2_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeOptional2StepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // Example: a layout lacking only the text view passes the first lookup, then breaks with
        // id set to ViewIds.textView.
        missingId: {
            id = ViewIds.button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.optional2SecondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new FragmentTestOperativeOptional2StepBinding((ConstraintLayout) rootView,
                    firstButton, textView, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
