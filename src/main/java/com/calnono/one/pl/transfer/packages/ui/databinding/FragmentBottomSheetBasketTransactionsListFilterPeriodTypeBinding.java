/*
 * Binds the period type sheet layout, which holds a title and a RecyclerView. inflate inflates the
 * layout resource and hands its root to bind. bind requires both views and throws naming the
 * absent one, and the private constructor only stores them.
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

public final class FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the periodTypeList ID. The generic field name does not match it, so the ID is
     * what ties this field to the layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    private FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, as addView runs on it after inflation
     * with the attach flag off.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_basket_transactions_list_filter_period_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the title, then the list, and stops at the first one missing. If both are absent,
     * the message names titleText, since it is searched first.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding bind(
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
            // The cast requires the layout's top view to be a ConstraintLayout.
            return new FragmentBottomSheetBasketTransactionsListFilterPeriodTypeBinding((ConstraintLayout) rootView,
                    recyclerView, titleText);
        }
        // Converts the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
