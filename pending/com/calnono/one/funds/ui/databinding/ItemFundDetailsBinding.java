/*
 * Wraps the item layout whose root is a FundsDetailsItemView, giving typed access to that view.
 * Callers either inflate the layout through the inflate overloads, which all end in bind, or pass
 * an already inflated root straight to bind. getRoot then returns the same view that itemView
 * holds.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.funds.ui.feature.view.FundsDetailsItemView;

import app.ids.main.LayoutIds;

/**
 * View binding for {@link FundsDetailsItemView}.
 */
public final class ItemFundDetailsBinding implements ViewBinding {
    @NonNull
    private final FundsDetailsItemView rootView;

    @NonNull
    public final FundsDetailsItemView itemView;

    @NonNull
    public static ItemFundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFundDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching, when requested, happens on the next line
        // instead, and then requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.itemFundDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemFundDetailsBinding(@NonNull FundsDetailsItemView rootView,
                                   @NonNull FundsDetailsItemView itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @NonNull
    public static ItemFundDetailsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FundsDetailsItemView itemView = (FundsDetailsItemView) rootView;
        return new ItemFundDetailsBinding((FundsDetailsItemView) rootView, itemView);
    }

    @Override
    @NonNull
    public FundsDetailsItemView getRoot() {
        return rootView;
    }
}
