/*
 * Binds the item option sheet layout, building a nested binding for each option row as it goes.
 * inflate inflates the layout resource and passes the root to bind. bind finds the title and both
 * dividers first, then locates and binds each option row in turn, and only then calls the
 * constructor. Row views are reached through the nested bindings held in the option fields rather
 * than through raw View fields.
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

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

/**
 * Binds the item option sheet: a title, two dividers and three included option rows. Each row is
 * wrapped in its own ItemTorneBexViewOptionBinding.
 */
public final class FragmentBottomSheetBasketTransactionItemOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding produced from the included row, not the row's View.
     */
    @NonNull
    public final ItemTorneBexViewOptionBinding firstOption;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final ItemTorneBexViewOptionBinding secondOption;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ItemTorneBexViewOptionBinding thirdOption;

    /**
     * Only stores its arguments. The three option parameters share a type, so their order in the
     * call from bind alone decides which row each field receives.
     */
    private FragmentBottomSheetBasketTransactionItemOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemTorneBexViewOptionBinding firstOption, @NonNull View firstDivider,
            @NonNull ItemTorneBexViewOptionBinding secondOption, @NonNull View secondDivider,
            @NonNull TextView titleText, @NonNull ItemTorneBexViewOptionBinding thirdOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.firstDivider = firstDivider;
        this.secondOption = secondOption;
        this.secondDivider = secondDivider;
        this.titleText = titleText;
        this.thirdOption = thirdOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetBasketTransactionItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it once
     * inflation with the attach flag off has finished.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
         // Passing the parent lets the inflater apply layout params suited to it, even though
         // attachment is deferred.
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_basket_transaction_item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id local is reassigned before each lookup, so the code after the labeled block can name
     * the view that was absent.
     */
    @NonNull
    public static FragmentBottomSheetBasketTransactionItemOptionBinding bind(@NonNull View rootView) {
         // For example, with titleText present but firstDivider absent, the break leaves id at
         // firstDivider and the message names that view.
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ViewIds.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }
            id = ViewIds.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }
            id = ViewIds.firstOption;
            View firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            // The included row is bound as soon as it is found. A failure inside
            // ItemTorneBexViewOptionBinding.bind therefore surfaces before the later
            // options are looked up.
            ItemTorneBexViewOptionBinding firstOptionBinding = ItemTorneBexViewOptionBinding.bind(firstOption);
            id = ViewIds.secondOption;
            View secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            ItemTorneBexViewOptionBinding secondOptionBinding = ItemTorneBexViewOptionBinding.bind(secondOption);
            id = ViewIds.thirdOption;
            View thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            ItemTorneBexViewOptionBinding thirdOptionBinding = ItemTorneBexViewOptionBinding.bind(thirdOption);
            // The nested bindings, not the raw row views, are passed in; the cast requires the
            // tree's top to be a ConstraintLayout.
            return new FragmentBottomSheetBasketTransactionItemOptionBinding((ConstraintLayout) rootView,
                    firstOptionBinding, firstDivider, secondOptionBinding, secondDivider, titleText, thirdOptionBinding);
        }
        // Reached only through a break; an exception thrown by a nested bind leaves the method
        // directly and never gets here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
