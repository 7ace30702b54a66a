/*
 * Binds the view_search_layout layout: a ConstraintLayout root with two ImageView icons, a
 * SearchEditText, a TextInputLayout and a divider View, all required. The inflate overloads create
 * the tree and delegate to bind. bind resolves the five children by id in a fixed order and throws
 * at the first missing one, naming it. The root is cast only after all five are found, so the
 * binding is built from one tree with every field non-null.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

public final class ViewSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final SearchEditText searchInput;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * Held as plain View, so callers needing more than View methods must cast it themselves.
     */
    @NonNull
    public final View dividerView;

    private ViewSearchLayoutBinding(
                                    @NonNull ConstraintLayout rootView,
                                    @NonNull ImageView leadingIcon,
                                    @NonNull ImageView trailingIcon,
                                    @NonNull SearchEditText searchInput,
                                    @NonNull TextInputLayout inputLayout,
                                    @NonNull View dividerView) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so it returns the root that bind expects, not the
        // parent.
        View root = inflater.inflate(LayoutIds.view_search_layout, parent, false);
        // Requires a non-null parent when true, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup assigns id first, so if both icons are missing the message names
            // search_leading_icon, the earliest in this order.
            id = ResourceIds.search_leading_icon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ResourceIds.search_trailing_icon;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = ResourceIds.search_input;
            SearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            // The TextInputLayout is looked up by its own id after the edit text, and each is
            // checked separately.
            id = ResourceIds.search_input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.search_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast occurs only here, after all five lookups succeed, and a root of
            // another type then throws ClassCastException.
            return new ViewSearchLayoutBinding((ConstraintLayout) rootView, leadingIcon, trailingIcon,
                    searchInput, inputLayout, dividerView);
        }
        // Reached only through the break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
