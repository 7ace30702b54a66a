/*
 * Binds a signature section whose ConstraintLayout root holds three TransactionDetailsItemView
 * rows. inflate builds the section from item_transaction_details_sign and passes it to bind; bind
 * casts the root first, then resolves the three rows by ID in order and throws a
 * NullPointerException naming the first one absent. The root is stored both as the private root
 * and as signLayout, so both fields point at one view.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemTransactionDetailsSignBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance as signLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not a child lookup: bind assigns the root itself here.
     */
    @NonNull
    public final ConstraintLayout signLayout;

    /**
     * First of three rows; each must be a TransactionDetailsItemView or bind raises
     * ClassCastException.
     */
    @NonNull
    public final TransactionDetailsItemView firstSignItem;

    @NonNull
    public final TransactionDetailsItemView secondSignItem;

    @NonNull
    public final TransactionDetailsItemView thirdSignItem;

    @NonNull
    public static ItemTransactionDetailsSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionDetailsSignBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches by itself; parent only supplies layout params, and addView
        // below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_transaction_details_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemTransactionDetailsSignBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout signLayout,
            @NonNull TransactionDetailsItemView firstSignItem,
            @NonNull TransactionDetailsItemView secondSignItem,
            @NonNull TransactionDetailsItemView thirdSignItem
    ) {
        this.rootLayout = rootLayout;
        this.signLayout = signLayout;
        this.firstSignItem = firstSignItem;
        this.secondSignItem = secondSignItem;
        this.thirdSignItem = thirdSignItem;
    }

    @NonNull
    public static ItemTransactionDetailsSignBinding bind(@NonNull View root) {
        // The cast runs before any lookup, so a root of the wrong class fails before the three
        // rows are checked.
        ConstraintLayout signLayout = (ConstraintLayout) root;

        // Rows are resolved first to third; with several missing, the message names the earliest.
        int viewId = ViewIds.first_sign_item;
        TransactionDetailsItemView firstSignItem = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (firstSignItem == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.second_sign_item;
        TransactionDetailsItemView secondSignItem = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (secondSignItem == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.third_sign_item;
        // Last lookup; once it passes, all three rows are known to exist with the expected class.
        TransactionDetailsItemView thirdSignItem = (TransactionDetailsItemView) ViewBindings.findChildViewById(root, viewId);
        if (thirdSignItem == null) {
            throw missingViewError(root, viewId);
        }

        // signLayout is passed twice, filling both the root and signLayout fields.
        return new ItemTransactionDetailsSignBinding(
                signLayout,
                signLayout,
                firstSignItem,
                secondSignItem,
                thirdSignItem
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        String resourceName = root.getResources().getResourceName(viewId);
        // The message carries the resource name, so a failure shows which row ID the layout lacks.
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
