/*
 * Binds the filter type sheet layout, which consists of a title and a RecyclerView. inflate
 * inflates the layout resource and calls bind. bind finds both views and throws naming the first
 * one missing; otherwise it passes them to the private constructor for storage.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentBottomSheetBasketTransactionsListFilterTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the filterTypeList ID, which the field's generic name does not mirror.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FragmentBottomSheetBasketTransactionsListFilterTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent layout params are applied to the root.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since the root is then added to it
     * with addView.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_basket_transactions_list_filter_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order matters only for the error: with both views absent, id stops at titleText, the first
     * searched, and the message names it.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTypeBinding bind(
            @NonNull View rootView) {
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.filterTypeList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast needs the tree's top view to be a ConstraintLayout.
            return new FragmentBottomSheetBasketTransactionsListFilterTypeBinding(
                    (ConstraintLayout) rootView, recyclerView, titleText);
        }
        // getResourceName maps the recorded id to a name of the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
