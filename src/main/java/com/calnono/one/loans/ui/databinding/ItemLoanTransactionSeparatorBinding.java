/*
 * Wraps layout StringIds.u, whose root view is itself the separator, so binding needs no child
 * lookups and fails only on a null view.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemLoanTransactionSeparatorBinding implements ViewBinding {
    private final View root;

    public final View separator;

    public static ItemLoanTransactionSeparatorBinding inflate(LayoutInflater inflater) {
        return ItemLoanTransactionSeparatorBinding.inflate(inflater, null, false);
    }
    public static ItemLoanTransactionSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the same inflate-then-add order as the other bindings; a null parent with
        // attachToParent true throws from addView.
        View view = inflater.inflate(StringIds.u, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemLoanTransactionSeparatorBinding(View root, View separator) {
        this.root = root;
        this.separator = separator;
    }
    public static ItemLoanTransactionSeparatorBinding bind(View view) {
        // This explicit null check stands in for the child lookups the other bindings use and
        // throws a NullPointerException with the message rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The root view is the separator itself
        return new ItemLoanTransactionSeparatorBinding(view, view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
