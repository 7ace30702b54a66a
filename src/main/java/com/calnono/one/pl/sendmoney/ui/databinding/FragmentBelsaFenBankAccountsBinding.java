/*
 * Wraps a bank accounts list screen: a ConstraintLayout root with a RecyclerView of accounts and a
 * TextView for the empty state. inflate builds the tree and bind fetches both views, creating the
 * holder only when both exist and otherwise throwing with the missing view's resource name.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import sendmoneyresources.ViewIds;
import sendmoneyresources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentBelsaFenBankAccountsBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView accountsList;

    public final TextView emptyText;

    public static FragmentBelsaFenBankAccountsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBelsaFenBankAccountsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the root itself, which bind expects; parent supplies layout
        // params only, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentBelsaFenBankAccounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBelsaFenBankAccountsBinding(ConstraintLayout root,
            RecyclerView accountsList, TextView emptyText) {
        this.root = root;
        this.accountsList = accountsList;
        this.emptyText = emptyText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentBelsaFenBankAccountsBinding bind(View rootView) {
        int id;
        // The field names differ from the resource IDs: accountsList comes from
        // ViewIds.charityAccountsList and emptyText from ViewIds.charityAccountsEmptyText, so
        // search by the ID name when tracing a field back to the layout.
        id = ViewIds.charityAccountsList;
        RecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
        if (accountsList != null) {
            id = ViewIds.charityAccountsEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText != null) {
                return new FragmentBelsaFenBankAccountsBinding((ConstraintLayout) rootView, accountsList, emptyText);
            }
        }
        // If accountsList is missing, the empty-text lookup never runs, so only
        // ViewIds.charityAccountsList is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
