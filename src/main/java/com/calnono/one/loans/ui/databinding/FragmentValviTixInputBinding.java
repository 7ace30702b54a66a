/*
 * Binds a view tree rooted at a LinearLayout holding a child wrapped by ViewLoanHeaderBinding and
 * a RecyclerView. The inflate overloads inflate the layout held in StringIds.valviTixInput and
 * pass the root to bind, which binds the header child first, then looks up the list, and throws
 * naming the first missing id.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentValviTixInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView accountList;

    /**
     * Nested binding whose root is the child found under ViewIds.headerBinding; it is bound before
     * the list is looked up.
     */
    @NonNull
    public final ViewLoanHeaderBinding headerBinding;

    @NonNull
    public static FragmentValviTixInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValviTixInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.valviTixInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameters put the header before the list, the reverse of the field declarations; the two
     * have different types, so a mismatch with bind's call fails to compile rather than swapping
     * fields.
     */
    private FragmentValviTixInputBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ViewLoanHeaderBinding headerBinding,
            @NonNull RecyclerView accountList
    ) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.accountList = accountList;
    }

    @NonNull
    public static FragmentValviTixInputBinding bind(@NonNull View root) {
        int id;
        id = ViewIds.headerBinding;
        View headerBinding = ViewBindings.findChildViewById(root, id);
        if (headerBinding != null) {
            // The nested bind runs before the list lookup, so the header is already bound even
            // when a missing list then makes this method throw.
            ViewLoanHeaderBinding headerBindingBinding = ViewLoanHeaderBinding.bind(headerBinding);
            id = ViewIds.accountList;
            RecyclerView accountList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (accountList != null) {
                return new FragmentValviTixInputBinding(
                        (LinearLayout) root,
                        headerBindingBinding,
                        accountList
                );
            }
        }
        // id holds ViewIds.accountList here only if the header was found and bound; a missing
        // header leaves it at ViewIds.headerBinding.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
