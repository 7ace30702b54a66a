/*
 * Maps a title row whose ConstraintLayout root holds a divider and a title text. inflate reaches
 * bind through item_list_title; bind casts the root first, then finds the two children by ID,
 * throwing a NullPointerException that names the first one absent.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemListTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same instance as the private root field, because bind passes root for both.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Kept as plain View, so this ID carries no type requirement.
     */
    @NonNull
    public final View titleDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public static ItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; a true attachToParent adds the root with
        // addView and then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.item_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemListTitleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout titleLayout,
            @NonNull View titleDivider,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.titleLayout = titleLayout;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemListTitleBinding bind(@NonNull View root) {
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException before any child ID is checked.
        ConstraintLayout titleLayout = (ConstraintLayout) root;

        int viewId = ViewIds.title_divider;
        View titleDivider = ViewBindings.findChildViewById(root, viewId);
        if (titleDivider == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (titleText == null) {
            throw missingViewError(root, viewId);
        }

        // titleLayout is passed twice, once as the root and once as the titleLayout field.
        return new ItemListTitleBinding(
                titleLayout,
                titleLayout,
                titleDivider,
                titleText
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // Turns the int ID into its resource name so the message is readable; throws
        // Resources.NotFoundException if these resources do not know the ID.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
