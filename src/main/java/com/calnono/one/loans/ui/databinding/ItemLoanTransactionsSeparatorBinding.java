/*
 * Wraps layout StringIds.w and has the same shape as the singular separator binding: the root view
 * doubles as the separator field, so no ids are looked up.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemLoanTransactionsSeparatorBinding implements ViewBinding {
    private final View root;

    public final View separator;

    public static ItemLoanTransactionsSeparatorBinding inflate(LayoutInflater inflater) {
        return ItemLoanTransactionsSeparatorBinding.inflate(inflater, null, false);
    }
    public static ItemLoanTransactionsSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true, which then needs a
        // non-null parent.
        View view = inflater.inflate(StringIds.w, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemLoanTransactionsSeparatorBinding(View root, View separator) {
        this.root = root;
        this.separator = separator;
    }
    public static ItemLoanTransactionsSeparatorBinding bind(View view) {
        // Only a null view fails. Any non-null view is accepted whatever its type, since no cast
        // or lookup follows.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the separator itself
        return new ItemLoanTransactionsSeparatorBinding(view, view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
