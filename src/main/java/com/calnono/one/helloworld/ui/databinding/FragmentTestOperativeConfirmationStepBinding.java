/*
 * Exposes five buttons and a text view from a layout with a ConstraintLayout root. Either inflate
 * overload inflates the layout detached and hands its root to bind; with attachToParent true, the
 * root is then added to the given parent. bind resolves the six children in declaration order and
 * stops at the first missing one, whose resource name is thrown in a NullPointerException. A
 * complete set goes to the private constructor, which fixes every final field.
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

public final class FragmentTestOperativeConfirmationStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from ViewIds.button rather than an id named after the field.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Bound from ViewIds.confirmationSecondButton.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final TextView textView;

    private FragmentTestOperativeConfirmationStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
            @NonNull Button fourthButton, @NonNull Button fifthButton,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOperativeConfirmationStepBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Callers with no container use this; the root stays detached, with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeConfirmationStepBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind
        // expects.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_confirmation_step, parent, false);
        // parent must be non-null here, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeConfirmationStepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // Example: if the third and fifth buttons are both absent, the search breaks with id set
        // to ViewIds.thirdButton and the fifth is never looked up.
        missingId: {
            id = ViewIds.button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.confirmationSecondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.thirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.fourthButton;
            Button fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = ViewIds.fifthButton;
            Button fifthButton = ViewBindings.findChildViewById(rootView, id);
            if (fifthButton == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FragmentTestOperativeConfirmationStepBinding((ConstraintLayout) rootView,
                    firstButton, secondButton, thirdButton, fourthButton, fifthButton, textView);
        }
        // Reached only by a break, with id holding the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
