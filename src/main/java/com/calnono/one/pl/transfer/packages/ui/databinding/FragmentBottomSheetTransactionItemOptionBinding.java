/*
 * Binds the transaction item option sheet layout, creating a nested binding for each of its three
 * option rows. inflate inflates the layout resource and forwards its root to bind. bind locates
 * the title and both dividers, then finds and binds each row before calling the constructor.
 * Callers reach the rows' views through the nested bindings stored in the option fields.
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
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class FragmentBottomSheetTransactionItemOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the nested binding built from the included row rather than the row's View.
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
     * Only assigns fields. The three option arguments are all of one type, so their order in the
     * call from bind alone decides which row lands in which field.
     */
    private FragmentBottomSheetTransactionItemOptionBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentBottomSheetTransactionItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it after inflating
     * with the attach flag off.
     */
    @NonNull
    public static FragmentBottomSheetTransactionItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
         View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_transaction_item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so the code after the labeled block names the view that
     * was not found.
     */
    @NonNull
    public static FragmentBottomSheetTransactionItemOptionBinding bind(@NonNull View rootView) {
         int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // If titleText is present but firstDivider is not, the break leaves id at firstDivider
            // and that name goes into the message.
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
            // Each included row is bound right after it is found. An error from
            // ItemTorneBexViewOptionBinding.bind appears before the later rows are
            // searched.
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
            // Receives the nested bindings rather than the raw row views; the cast requires a
            // ConstraintLayout at the top of the tree.
            return new FragmentBottomSheetTransactionItemOptionBinding((ConstraintLayout) rootView,
                    firstOptionBinding, firstDivider, secondOptionBinding, secondDivider, titleText, thirdOptionBinding);
        }
        // Only a break reaches here; an exception from a nested bind leaves the method before this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
