/*
 * Creates typed references to a transaction row from the item_move_transaction layout: a
 * ConstraintLayout root with a text view and a card. Both inflate overloads end in bind, which
 * resolves the two children by ID and reports the first one missing as a NullPointerException
 * naming its resource. Fields are final and assigned once, so the binding stays tied to one view
 * tree.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Inflate the existing layout and map each view by ID.
 */
public final class ItemMoveTransactionBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the root passed to bind after its cast.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView transactionText;

    @NonNull
    public final MaterialCardView transactionCard;

    @NonNull
    public static ItemMoveTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoveTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches by itself; parent only provides layout params, and when
        // attachToParent is true it must be non-null for addView.
        View root = inflater.inflate(LayoutIds.item_move_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMoveTransactionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView transactionText,
            @NonNull MaterialCardView transactionCard
    ) {
        this.rootLayout = rootLayout;
        this.transactionText = transactionText;
        this.transactionCard = transactionCard;
    }

    @NonNull
    public static ItemMoveTransactionBinding bind(@NonNull View root) {
        // Text is resolved first, so if both children are absent the error names transaction_text
        // rather than transaction_card.
        int viewId = ViewIds.transaction_text;
        AppCompatTextView transactionText = (AppCompatTextView) ViewBindings.findChildViewById(root, viewId);
        if (transactionText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.transaction_card;
        // Cast to MaterialCardView, so a view of another class under this ID fails with
        // ClassCastException, not the missing-view error.
        MaterialCardView transactionCard = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
        if (transactionCard == null) {
            throw missingViewError(root, viewId);
        }

        // The root cast happens last, after both children are found.
        return new ItemMoveTransactionBinding(
                (ConstraintLayout) root,
                transactionText,
                transactionCard
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // The message holds the resource name, not the raw int, so a failure shows which ID the
        // layout lacks.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
