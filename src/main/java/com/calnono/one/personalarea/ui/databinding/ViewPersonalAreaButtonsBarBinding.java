/*
 * Binds the personal-area buttons bar: a ConstraintLayout root that holds a primary and a
 * secondary DebouncingButton, a ComposeView and a divider. Both inflate overloads go through bind,
 * which looks up the four children in the order primary, compose view, secondary, divider. Each
 * missing id throws a NullPointerException immediately, naming that id. The ComposeView is only
 * exposed as a field; any Compose content must be set on it by the caller.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.PersonalAreaViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class ViewPersonalAreaButtonsBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DebouncingButton primaryButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final DebouncingButton secondaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public static ViewPersonalAreaButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the bar detached with no parent layout params; the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPersonalAreaButtonsBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the inflater returning the bar's own root; attachToParent then adds it
        // manually, which requires a non-null parent.
        final View root = inflater.inflate(LayoutIds.view_personal_area_buttons_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPersonalAreaButtonsBarBinding bind(@NonNull View rootView) {
        int id;

        id = PersonalAreaViewIds.primaryButton;
        // The two buttons are looked up separately under primaryButton and secondaryButton, even
        // though both fields have the same type.
        final DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.composeView;
        // Holds a Compose host view inside this classic layout; the binding stores it without
        // setting any content.
        final ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.secondaryButton;
        final DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw missingId(rootView, id);
        }

        // The divider uses buttonsBarDivider, an id distinct from those of the other bars in this
        // package.
        id = PersonalAreaViewIds.buttonsBarDivider;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        // The root is cast after all lookups, so a root that is not a ConstraintLayout raises
        // ClassCastException only after every child id has been found.
        return new ViewPersonalAreaButtonsBarBinding(
                (ConstraintLayout) rootView,
                primaryButton,
                composeView,
                secondaryButton,
                divider
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // Message format: the fixed prefix followed by the resource name of the id that was not
        // found.
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ViewPersonalAreaButtonsBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DebouncingButton primaryButton,
            @NonNull ComposeView composeView,
            @NonNull DebouncingButton secondaryButton,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.composeView = composeView;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
