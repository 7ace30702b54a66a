/*
 * Binds the transaction state sheet layout: a title above a RecyclerView. inflate builds the
 * layout from its resource and hands the root to bind. bind accepts it only if both views exist,
 * throwing otherwise with the missing view's name, and the private constructor just keeps them.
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

public final class FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the transactionStateList ID. The field's generic name differs, so bind's lookup
     * is the only link between them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding(@NonNull ConstraintLayout rootView,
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

    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it
     * after the inflater returns.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_basket_transactions_list_filter_transaction_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The title is searched before the list, so a layout lacking both reports titleText. When only
     * the list is missing, id holds transactionStateList at the break.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding bind(
            @NonNull View rootView) {
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.transactionStateList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Succeeds only when the root passed in is a ConstraintLayout; otherwise the cast
            // throws ClassCastException.
            return new FragmentBottomSheetBasketTransactionsListFilterTransactionStateBinding(
                    (ConstraintLayout) rootView, recyclerView, titleText);
        }
        // Turns the remaining id into its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
