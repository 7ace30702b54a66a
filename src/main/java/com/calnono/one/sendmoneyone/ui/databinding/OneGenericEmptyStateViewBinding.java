/*
 * Binds the views of the generic empty-state layout, whose root is a ConstraintLayout, to typed
 * public fields. inflate builds the tree and passes the root to bind. bind first casts the root,
 * then looks up each child by id in a fixed nested order. It builds the binding only when every
 * child is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.components.view.button.OneFloatingButton;

/**
 * All fields are final and set once, so a binding stays attached to one inflated empty-state tree.
 */
public final class OneGenericEmptyStateViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting rootView, not by a lookup, so it is the same object as the root returned
     * by getRoot.
     */
    @NonNull
    public final ConstraintLayout emptyStateLayout;

    @NonNull
    public final AppCompatTextView emptyStateFirstText;

    @NonNull
    public final LinearLayoutCompat emptyStateContainer;

    @NonNull
    public final LottieAnimationView emptyStateAnimation;

    @NonNull
    public final OneFloatingButton emptyStateButton;

    @NonNull
    public final AppCompatTextView emptyStateSecondText;

    /**
     * Only bind calls this. The two AppCompatTextView parameters share a type, so swapping them
     * would compile but store each text view in the other's field.
     */
    private OneGenericEmptyStateViewBinding(@NonNull final ConstraintLayout rootView,
                                            @NonNull final ConstraintLayout emptyStateLayout,
                                            @NonNull final AppCompatTextView emptyStateFirstText,
                                            @NonNull final LinearLayoutCompat emptyStateContainer,
                                            @NonNull final LottieAnimationView emptyStateAnimation,
                                            @NonNull final OneFloatingButton emptyStateButton,
                                            @NonNull final AppCompatTextView emptyStateSecondText) {
        this.rootView = rootView;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateFirstText = emptyStateFirstText;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateAnimation = emptyStateAnimation;
        this.emptyStateButton = emptyStateButton;
        this.emptyStateSecondText = emptyStateSecondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneGenericEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static OneGenericEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root itself is returned for bind. Attaching to
        // parent is done afterwards by addView.
        View root = inflater.inflate(LayoutIds.one_generic_empty_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneGenericEmptyStateViewBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before any lookup here. A root that is not a ConstraintLayout fails with
        // ClassCastException at once, before any child lookup runs.
        ConstraintLayout emptyStateLayout = (ConstraintLayout) rootView;

        // From here on, id is updated before each lookup, so on failure it holds the id that was
        // missing.
        id = ViewIds.empty_state_first_text;
        AppCompatTextView emptyStateFirstText = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateFirstText != null) {
            id = ViewIds.empty_state_container;
            LinearLayoutCompat emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer != null) {
                id = ViewIds.empty_state_animation;
                LottieAnimationView emptyStateAnimation = ViewBindings.findChildViewById(rootView, id);
                if (emptyStateAnimation != null) {
                    id = ViewIds.empty_state_button;
                    OneFloatingButton emptyStateButton = ViewBindings.findChildViewById(rootView, id);
                    if (emptyStateButton != null) {
                        id = ViewIds.empty_state_second_text;
                        AppCompatTextView emptyStateSecondText = ViewBindings.findChildViewById(rootView, id);
                        if (emptyStateSecondText != null) {
                            // rootView is cast again for the private root field. The cast at the
                            // start has succeeded, so this one cannot fail.
                            return new OneGenericEmptyStateViewBinding((ConstraintLayout) rootView, emptyStateLayout, emptyStateFirstText,
                                    emptyStateContainer, emptyStateAnimation, emptyStateButton, emptyStateSecondText);
                        }
                    }
                }
            }
        }
        // Example: if empty_state_first_text through empty_state_animation are found but
        // empty_state_button is missing, id holds ViewIds.empty_state_button. The message names
        // only that view, even if empty_state_second_text is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
