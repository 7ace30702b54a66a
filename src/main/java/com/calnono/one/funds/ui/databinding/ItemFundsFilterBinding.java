/*
 * Binds the funds filter row, a ConstraintLayout holding two dividers, a title, an icon and a
 * label, to typed fields. Inflation goes through the inflate overloads into bind, which looks up
 * the five children by id in order and fails with the resource name of the first one missing.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link ConstraintLayout}.
 */
public final class ItemFundsFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind. bottomDivider is a separate view with its own id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public static ItemFundsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent and no attachment, so its layout params are not taken from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundsFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The view
        // is added afterwards only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.itemFundsFilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemFundsFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                   @NonNull AppCompatTextView titleText,
                                   @NonNull AppCompatImageView iconImage,
                                   @NonNull AppCompatTextView labelText,
                                   @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ItemFundsFilterBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId:
        {
            id = WidgetIds.filterDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = WidgetIds.filterTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = WidgetIds.filterIcon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = WidgetIds.filterLabel;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = WidgetIds.filterBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast requires a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ItemFundsFilterBinding(
                    (ConstraintLayout) rootView, divider, titleText,
                    iconImage, labelText, bottomDivider
            );
        }
        // Turns the numeric id into its resource name so the exception says which view the layout
        // lacks, for example the filterLabel entry when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
