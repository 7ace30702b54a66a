/*
 * Binds the info-row layout: it inflates or accepts a root view, finds its separator, icon, title
 * and value children by id, and keeps them with the ConstraintLayout root in final fields. The
 * field set and the lookup order are the same as in the edit row, but here the icon is found under
 * the icon id rather than editIcon. bind stops at the first missing id with a
 * NullPointerException, so a finished binding always has every view present. contentLayout is the
 * root cast once more, not a separate child.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.PersonalAreaViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPersonalAreaDataInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;

    @NonNull
    public static ItemPersonalAreaDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalAreaDataInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here so that the call returns the inflated root; the optional attach is
        // done by hand afterwards. Calling with attachToParent true and a null parent fails at
        // addView.
        final View root = inflater.inflate(LayoutIds.item_personal_area_data_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalAreaDataInfoBinding bind(@NonNull View rootView) {
        int id;

        id = PersonalAreaViewIds.separator;
        // findChildViewById searches only the root's descendants, so the root's own id never
        // satisfies any of these lookups.
        final View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.icon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missingId(rootView, id);
        }

        // Same object as rootView: a root that is not a ConstraintLayout fails here with
        // ClassCastException, after separator and icon have already been checked.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = PersonalAreaViewIds.title;
        final TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.value;
        final TextView value = ViewBindings.findChildViewById(rootView, id);
        if (value == null) {
            throw missingId(rootView, id);
        }

        // Casting rootView again yields the same ConstraintLayout that contentLayout already
        // holds.
        return new ItemPersonalAreaDataInfoBinding(
                (ConstraintLayout) rootView,
                separator,
                icon,
                contentLayout,
                title,
                value
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ItemPersonalAreaDataInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View separator,
            @NonNull ImageView icon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView title,
            @NonNull TextView value
    ) {
        this.rootView = rootView;
        this.separator = separator;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.title = title;
        this.value = value;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
