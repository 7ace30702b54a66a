/*
 * Binds view_debouncing_button, whose root view is itself the AppCompatButton. The binding has no
 * child lookups, so rootView and button are the same object. Both inflate overloads end in bind,
 * which only null-checks and casts the root.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.activity.result.LayoutIds;

public final class ViewDebouncingButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton rootView;

    /**
     * The same instance as rootView. The exposed button is the layout root, not a child of it.
     */
    @NonNull
    public final AppCompatButton button;

    private ViewDebouncingButtonBinding(@NonNull final AppCompatButton rootView, @NonNull final AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDebouncingButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDebouncingButtonBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent,
                                                      final boolean attachToParent) {
        // Inflated unattached so bind gets the button itself. Attaching, when requested, needs a
        // non-null parent.
        final View root = inflater.inflate(LayoutIds.view_debouncing_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDebouncingButtonBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The binding comes from a cast, not an id lookup, so a root of another type throws a
        // ClassCastException.
        final AppCompatButton button = (AppCompatButton) rootView;
        return new ViewDebouncingButtonBinding(button, button);
    }
}
