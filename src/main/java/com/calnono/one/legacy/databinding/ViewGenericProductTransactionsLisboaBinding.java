/*
 * Binds the generic product transactions layout: a ConstraintLayout root with a debouncing action
 * button, a RecyclerView list and an empty-state view. bind fetches the three children in that
 * order and builds the binding only if all are present. The first missing one produces a
 * NullPointerException with its resource name. The inflate overloads differ only in whether a
 * parent is given and whether the root is added to it.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class ViewGenericProductTransactionsLisboaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DebouncingButton actionButton;

    @NonNull
    public final RecyclerView transactionsList;

    /**
     * Kept as a plain View, so any view type in the layout satisfies the lookup. The constructor
     * fills it from its parameter named empty.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public static ViewGenericProductTransactionsLisboaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGenericProductTransactionsLisboaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_generic_product_transactions_lisboa;
        View root = inflater.inflate(layoutId, parent, false);
        // Callers passing true must also pass a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewGenericProductTransactionsLisboaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull DebouncingButton actionButton,
            @NonNull RecyclerView transactionsList,
            @NonNull View empty
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.transactionsList = transactionsList;
        this.emptyView = empty;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGenericProductTransactionsLisboaBinding bind(@NonNull View root) {
        int i = ResourceIds.transactions_action_button;
        // The cast is unchecked, so a view with this ID that is not a DebouncingButton throws a
        // ClassCastException rather than the missing-view error.
        DebouncingButton actionButton = (DebouncingButton) ViewBindings.findChildViewById(root, i);
        if (actionButton != null) {
            i = ResourceIds.transactions_list;
            RecyclerView transactionsList = (RecyclerView) ViewBindings.findChildViewById(root, i);
            if (transactionsList != null) {
                i = ResourceIds.transactions_empty_view;
                View emptyView = ViewBindings.findChildViewById(root, i);
                if (emptyView != null){
                    return new ViewGenericProductTransactionsLisboaBinding((ConstraintLayout)root, actionButton, transactionsList, emptyView);
                }
            }
        }
        // Example: if the button and list are found but the empty view is not, i equals
        // transactions_empty_view and the message names that resource.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
