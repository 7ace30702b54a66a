/*
 * Binds a transaction list row: a ConstraintLayout root holding an amount, a date, two further
 * texts, a divider, an icon and a guideline. inflate builds the row from item_transaction and
 * passes it to bind, which resolves eight children by ID in field order and throws a
 * NullPointerException naming the first ID not found. The root is stored twice, as the private
 * root and as contentLayout, so both refer to one view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemTransactionBinding implements ViewBinding {
    /**
     * Same object as contentLayout; both come from the root handed to bind.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Plain View, so the divider needs no particular class.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final Guideline guideline;

    /**
     * Not looked up by ID; bind fills it with the root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView amountText;

    /**
     * Bound through the title_text ID, not a date-specific one.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with neither a parent nor attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent serves only for layout params here; attaching is done by addView below and needs
        // a non-null parent when requested.
        View root = inflater.inflate(LayoutIds.item_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemTransactionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull View dividerView,
            @NonNull AppCompatImageView iconImage,
            @NonNull Guideline guideline,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView amountText,
            @NonNull TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull
    public static ItemTransactionBinding bind(@NonNull View root) {
        int viewId = ViewIds.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (firstText == null) {
            throw missingViewError(root, viewId);
        }

        // Uses transaction_second_text, while the package row uses package_second_text for its
        // second text.
        viewId = ViewIds.transaction_second_text;
        TextView secondText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (secondText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.divider_view;
        View dividerView = ViewBindings.findChildViewById(root, viewId);
        if (dividerView == null) {
            throw missingViewError(root, viewId);
        }

        // Cast to AppCompatImageView, so a plain ImageView under this ID would raise
        // ClassCastException.
        viewId = ViewIds.icon_image;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, viewId);
        if (iconImage == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, viewId);
        if (guideline == null) {
            throw missingViewError(root, viewId);
        }

        // Root cast after five lookups; a root of another class fails here only if those five
        // children exist.
        ConstraintLayout contentLayout = (ConstraintLayout) root;

        viewId = ViewIds.amount_text;
        TextView amountText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (amountText == null) {
            throw missingViewError(root, viewId);
        }

        // The title_text ID is resolved under this root, so the same ID in the title row layout
        // does not interfere.
        viewId = ViewIds.title_text;
        TextView dateText = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (dateText == null) {
            throw missingViewError(root, viewId);
        }

        // contentLayout appears twice, as the root and as the content field.
        return new ItemTransactionBinding(
                contentLayout,
                firstText,
                secondText,
                dividerView,
                iconImage,
                guideline,
                contentLayout,
                amountText,
                dateText
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // Returned rather than thrown, so bind's throw marks the failing lookup in the trace.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
