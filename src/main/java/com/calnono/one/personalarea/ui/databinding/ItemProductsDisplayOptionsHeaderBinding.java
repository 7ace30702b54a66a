/*
 * Binds a header layout whose root is a single TextView, so title and getRoot() both return that
 * same view. bind checks for null, then casts, and needs no child lookups.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemProductsDisplayOptionsHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemProductsDisplayOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductsDisplayOptionsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final View root = inflater.inflate(LayoutIds.item_products_display_options_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductsDisplayOptionsHeaderBinding bind(@NonNull View rootView) {
        // Explicit null check despite @NonNull, so a null root fails with the message "rootView"
        // rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        final TextView view = (TextView) rootView;
        // The same view is passed twice: it serves as both the root and the title.
        return new ItemProductsDisplayOptionsHeaderBinding(view, view);
    }

    private ItemProductsDisplayOptionsHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
