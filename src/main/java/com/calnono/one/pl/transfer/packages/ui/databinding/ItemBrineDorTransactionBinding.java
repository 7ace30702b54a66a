/*
 * Builds typed references to a transaction row whose root is a ConstraintLayout holding one text
 * view and one card. inflate creates the row from item_move_basket_transaction and passes the new
 * root to bind, and bind may also be called on a root obtained elsewhere. bind finds each required
 * child by ID in field order, and the first absent child ends the call with a NullPointerException
 * carrying that ID's resource name. All references are final and set once in the private
 * constructor, so a binding always points at the tree it was built from.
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
public final class ItemBrineDorTransactionBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView transactionText;

    @NonNull
    public final MaterialCardView transactionCard;

    @NonNull
    public static ItemBrineDorTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrineDorTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater always gets false here and attaching is done below by addView, so parent
        // only supplies layout params during inflation; passing true requires a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(LayoutIds.item_move_basket_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemBrineDorTransactionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView transactionText,
            @NonNull MaterialCardView transactionCard
    ) {
        this.rootLayout = rootLayout;
        this.transactionText = transactionText;
        this.transactionCard = transactionCard;
    }

    @NonNull
    public static ItemBrineDorTransactionBinding bind(@NonNull View root) {
        // The text view is checked before the card, so when both are absent the message names
        // transaction_text.
        int viewId = ViewIds.transaction_text;
        AppCompatTextView transactionText = (AppCompatTextView) ViewBindings.findChildViewById(root, viewId);
        if (transactionText == null) {
            throw missingViewError(root, viewId);
        }

        viewId = ViewIds.transaction_card;
        MaterialCardView transactionCard = (MaterialCardView) ViewBindings.findChildViewById(root, viewId);
        if (transactionCard == null) {
            throw missingViewError(root, viewId);
        }

        // The root is cast only after both children are found; a root of another class raises
        // ClassCastException at this point.
        return new ItemBrineDorTransactionBinding(
                (ConstraintLayout) root,
                transactionText,
                transactionCard
        );
    }

    private static NullPointerException missingViewError(@NonNull View root, int viewId) {
        // getResourceName turns the int ID into a readable package:type/name string for the
        // message; an ID unknown to these resources throws Resources.NotFoundException instead.
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
