/*
 * Gives typed access to three buttons and a text view in a layout rooted at a ConstraintLayout.
 * Inflating goes through the two inflate overloads into bind, and bind can also wrap an existing
 * root. Children are looked up in a fixed order; the first null ends the search with a
 * NullPointerException carrying that id's resource name. Only a full set reaches the private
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

public final class FragmentTestOperativeOptional1StepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    /**
     * Bound from the shared ViewIds.button id, while the first and third buttons use
     * optional1-prefixed ids.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView textView;

    private FragmentTestOperativeOptional1StepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestOperativeOptional1StepBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestOperativeOptional1StepBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the returned view is its own root; parent, when
        // given, only contributes layout params here.
        View root = inflater.inflate(LayoutIds.fragment_test_operative_optional_1_step, parent, false);
        // Needs a non-null parent, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestOperativeOptional1StepBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports its id below.
        int id;
        // The order of lookups decides which id gets reported: with both the second button and the
        // text view absent, id equals ViewIds.button at the break.
        missingId: {
            id = ViewIds.optional1FirstButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.optional1ThirdButton;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the root given to bind is some other view
            // type.
            return new FragmentTestOperativeOptional1StepBinding((ConstraintLayout) rootView,
                    firstButton, secondButton, thirdButton, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
