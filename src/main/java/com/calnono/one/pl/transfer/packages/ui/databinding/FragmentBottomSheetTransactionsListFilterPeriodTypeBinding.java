/*
 * Binds the transactions list period type sheet layout, which contains a title and a RecyclerView.
 * inflate inflates the layout resource and hands the root to bind. bind requires both views and
 * throws with the first missing view's name; otherwise it passes them to the private constructor,
 * which just stores them.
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

public final class FragmentBottomSheetTransactionsListFilterPeriodTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the periodTypeList ID; the field's generic name does not show which list it is.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FragmentBottomSheetTransactionsListFilterPeriodTypeBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentBottomSheetTransactionsListFilterPeriodTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller setting attachToParent true must supply a non-null parent, as addView is called on
     * it once inflation finishes.
     */
    @NonNull
    public static FragmentBottomSheetTransactionsListFilterPeriodTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_transactions_list_filter_period_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up titleText, then periodTypeList. A layout lacking both gets a message naming
     * titleText, the first searched.
     */
    @NonNull
    public static FragmentBottomSheetTransactionsListFilterPeriodTypeBinding bind(
            @NonNull View rootView) {
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.periodTypeList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast demands a ConstraintLayout at the top of the tree.
            return new FragmentBottomSheetTransactionsListFilterPeriodTypeBinding((ConstraintLayout) rootView,
                    recyclerView, titleText);
        }
        // Turns the id left by the failed lookup into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
