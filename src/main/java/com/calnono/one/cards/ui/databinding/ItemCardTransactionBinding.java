/*
 * Binds a card transaction list item whose ConstraintLayout root wraps one
 * FlameTransactionListItemView. bind exposes the root twice, as rootView and as contentLayout, and
 * looks up the single child by id. If that child is absent, bind throws with its resource name.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.v2.resource.transactionlistitem.FlameTransactionListItemView;

/**
 * A class that provides the mechanism binding the view of the implementing class with the fields.
 */
@SuppressWarnings({"PMD.CommentRequired", "unused", "UnusedVariable"})
public final class ItemCardTransactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // The same object as the private root returned by getRoot, assigned in bind by a cast rather
    // than found by id.
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FlameTransactionListItemView transactionListItemView;

    private ItemCardTransactionBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout contentLayout,
                                       @NonNull FlameTransactionListItemView transactionListItemView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.transactionListItemView = transactionListItemView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root for bind; when
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_card_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardTransactionBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root of the wrong type fails with
        // ClassCastException even when the item view exists. Both root fields end up holding this
        // same object.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        int id = IdIds.card_transaction_item;
        FlameTransactionListItemView transactionListItemView = ViewBindings.findChildViewById(rootView, id);
        // A missing item view is reported at once, using the full resource name of
        // card_transaction_item, so bind never returns a binding with a null child.
        if (transactionListItemView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemCardTransactionBinding((ConstraintLayout) rootView, contentLayout, transactionListItemView);
    }
}
