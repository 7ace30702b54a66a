/*
 * Binds the view_simple_pg_configure_pg layout, whose root is a ConstraintLayout, to final fields
 * for the root, icon and title. Both inflate overloads inflate the layout, optionally attach it
 * and call bind. bind casts the root first, then looks up configure_icon and configure_title,
 * throwing with the full name of whichever is missing first.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSimplePgConfigurePgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same instance as root, because bind passes the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    private ViewSimplePgConfigurePgBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimplePgConfigurePgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimplePgConfigurePgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; attachToParent true
        // adds the view by hand and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.view_simple_pg_configure_pg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimplePgConfigurePgBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before any missing-view check; id is not read before the first
            // assignment below, since no break precedes it.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.configure_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;

            id = ResourceIds.configure_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            return new ViewSimplePgConfigurePgBinding((ConstraintLayout) rootView, container, icon,
                    title);
        }
        // Reached only by a break, so id holds either configure_icon or configure_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
