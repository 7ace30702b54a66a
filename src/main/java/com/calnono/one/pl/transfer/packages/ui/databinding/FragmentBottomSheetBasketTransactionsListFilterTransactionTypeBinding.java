/*
 * Binds the transaction type sheet layout, made of a title and a RecyclerView. Either inflate
 * inflates the layout and forwards to bind, or a caller binds an existing tree directly. bind
 * checks both views and throws with the missing view's name; otherwise the private constructor
 * stores them.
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

public final class FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Populated from the transactionTypeList ID, which the generic field name does not reflect.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which then receives the root through
     * addView.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         // The attach flag stays false here so the add happens in the step below; the parent still
         // lets the inflater shape the root's layout params.
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_basket_transactions_list_filter_transaction_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches titleText first and transactionTypeList second. Whichever lookup fails first leaves
     * its ID in id for the error message.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding bind(
            @NonNull View rootView) {
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.transactionTypeList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to pass.
            return new FragmentBottomSheetBasketTransactionsListFilterTransactionTypeBinding(
                    (ConstraintLayout) rootView, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
