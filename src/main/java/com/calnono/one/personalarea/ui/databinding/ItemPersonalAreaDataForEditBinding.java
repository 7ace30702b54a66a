/*
 * Wraps an inflated edit-row layout and exposes its separator, icon, title and value views plus
 * its ConstraintLayout root as typed fields. Both inflate methods end in bind, and bind can also
 * be given a root that was inflated elsewhere. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent, so an instance never holds a null view. contentLayout
 * and getRoot() both refer to the same object as rootView.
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

public final class ItemPersonalAreaDataForEditBinding implements ViewBinding {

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
    public static ItemPersonalAreaDataForEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalAreaDataForEditBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, while parent still shapes the root's layout params; when attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(LayoutIds.item_personal_area_data_for_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalAreaDataForEditBinding bind(@NonNull View rootView) {
        int id;

        id = PersonalAreaViewIds.separator;
        final View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw missingId(rootView, id);
        }

        // The icon is found under editIcon, whereas the info and offer rows use the plain icon id.
        id = PersonalAreaViewIds.editIcon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missingId(rootView, id);
        }

        // contentLayout is the root itself, not a child. This cast runs before title and value are
        // looked up, so a root that is not a ConstraintLayout throws ClassCastException before any
        // later missing id is reported.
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

        return new ItemPersonalAreaDataForEditBinding(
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
        // Only builds the exception for the caller to throw; the message ends with the id's full
        // resource name as returned by getResourceName.
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ItemPersonalAreaDataForEditBinding(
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
