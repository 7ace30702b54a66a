/*
 * Binds view_generic_edit_text after it has been inflated into a container the caller supplies. It
 * exposes the project's text input and its layout, a container, a divider, a label, an icon, a
 * helper text and a FrameLayout wrapper. The only inflate overload adds the layout's views into
 * parent and binds parent itself, so getRoot() returns the caller's container. bind looks up all
 * eight children in a fixed order and throws, naming the first missing id, if any are absent.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericEditTextBinding implements ViewBinding {
    /**
     * The container passed to bind, kept as a plain View, so no cast of the root is done.
     */
    @NonNull
    private final View rootView;

    /**
     * The project's OneAppTextInputEditText, found under generic_input.
     */
    @NonNull
    public final OneAppTextInputEditText input;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView icon;

    /**
     * The project's OneAppTextInputLayout, found under generic_input_layout.
     */
    @NonNull
    public final OneAppTextInputLayout inputLayout;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final FrameLayout wrapper;

    private ViewGenericEditTextBinding(@NonNull final View rootView,
                                       @NonNull final OneAppTextInputEditText input,
                                       @NonNull final RelativeLayout container,
                                       @NonNull final View divider,
                                       @NonNull final TextView labelText,
                                       @NonNull final ImageView icon,
                                       @NonNull final OneAppTextInputLayout inputLayout,
                                       @NonNull final TextView helperText,
                                       @NonNull final FrameLayout wrapper) {
        this.rootView = rootView;
        this.input = input;
        this.container = container;
        this.divider = divider;
        this.labelText = labelText;
        this.icon = icon;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGenericEditTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the eight lookups, so whichever lookup returns null
        // leaves its own id for the error message. For example, a missing helper text leaves id at
        // generic_helper_text.
        int id = Ids.generic_input;
        final OneAppTextInputEditText input = ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = Ids.generic_container;
            final RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = Ids.generic_divider;
                final View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = Ids.generic_label_text;
                    final TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        id = Ids.generic_icon;
                        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = Ids.generic_input_layout;
                            final OneAppTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                id = Ids.generic_helper_text;
                                final TextView helperText = ViewBindings.findChildViewById(rootView, id);
                                if (helperText != null) {
                                    // The wrapper is the last lookup, so it is searched only after
                                    // the other seven views were found.
                                    id = Ids.generic_wrapper;
                                    final FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
                                    if (wrapper != null) {
                                        // Every child was found. The binding holds the container
                                        // plus the eight views, with no cast of the root.
                                        return new ViewGenericEditTextBinding(rootView,
                                                                              input,
                                                                              container,
                                                                              divider,
                                                                              labelText,
                                                                              icon,
                                                                              inputLayout,
                                                                              helperText,
                                                                              wrapper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The nesting stops at the first missing view,
        // so only that id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewGenericEditTextBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        // parent must be non-null despite @Nullable, because the layout is inflated into it and it
        // becomes the root. null fails here with NullPointerException("parent") before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Given a non-null root, this inflate attaches the layout's views to parent. The returned
        // view is ignored because bind works on parent.
        inflater.inflate(LayoutIds.view_generic_edit_text, parent);
        // Binding parent itself is why rootView is the caller's container and is kept as a plain
        // View.
        return bind(parent);
    }
}
