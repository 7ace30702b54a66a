/*
 * Binds a view tree rooted at a NestedScrollView that holds a title TextView and a RecyclerView,
 * exposing the two as fields. The inflate overloads inflate the layout held in
 * StringIds.loanDalvoniaProductSelection and pass its root to bind, which resolves both children
 * or throws naming the missing id.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLoanDalvoniaProductSelectionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public static FragmentLoanDalvoniaProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanDalvoniaProductSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.loanDalvoniaProductSelection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentLoanDalvoniaProductSelectionBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull TextView titleText,
            @NonNull RecyclerView productList
    ) {
        this.rootScroll = rootScroll;
        this.titleText = titleText;
        this.productList = productList;
    }

    @NonNull
    public static FragmentLoanDalvoniaProductSelectionBinding bind(@NonNull View root) {
        int id;
        // The title is found under ViewIds.productSelectionTitle, not an id named titleText;
        // renaming the field does not change which view is bound.
        id = ViewIds.productSelectionTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = ViewIds.productList;
            RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (productList != null) {
                // Only reached when both lookups succeeded; the root cast to NestedScrollView
                // happens here and throws ClassCastException if the layout's root is another type.
                return new FragmentLoanDalvoniaProductSelectionBinding(
                        (NestedScrollView) root,
                        titleText,
                        productList
                );
            }
        }
        // If the title is missing, id still equals ViewIds.productSelectionTitle here, so the
        // message names that resource rather than productList.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootScroll;
    }
}
