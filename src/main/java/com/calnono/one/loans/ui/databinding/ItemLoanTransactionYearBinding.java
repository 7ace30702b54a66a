/*
 * Inflates or binds layout StringIds.v, a LinearLayout root holding one required
 * TransactionListHeaderView found by id O0. After inflate or bind, callers reach the header
 * through the public field. getRoot returns the LinearLayout for attaching to a list or a parent.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.StringIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

public final class ItemLoanTransactionYearBinding implements ViewBinding {
    private final LinearLayout root;

    public final TransactionListHeaderView header;

    public static ItemLoanTransactionYearBinding inflate(LayoutInflater inflater) {
        return ItemLoanTransactionYearBinding.inflate(inflater, null, false);
    }
    public static ItemLoanTransactionYearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.v, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private ItemLoanTransactionYearBinding(LinearLayout root, TransactionListHeaderView header) {
        this.root = root;
        this.header = header;
    }
    public static ItemLoanTransactionYearBinding bind(View view) {
        int id;
        id = ViewIds.O0;
        // The found view is cast to TransactionListHeaderView, so a view of another type under O0
        // throws ClassCastException instead of the missing-view error.
        TransactionListHeaderView header = (TransactionListHeaderView) ViewBindings.findChildViewById(view, id);
        if (header == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a LinearLayout for this cast to succeed.
        return new ItemLoanTransactionYearBinding((LinearLayout) view, header);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
