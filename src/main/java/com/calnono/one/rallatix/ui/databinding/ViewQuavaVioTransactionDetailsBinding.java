/*
 * Binds a transaction details layout that is inflated straight into an existing parent rather than
 * as a separate tree. inflate fills the given parent from the layout and then binds that parent.
 * As a result, root is the parent view, and transactionsList and headerText are found among its
 * children.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.resources12.ResourceIds;

public final class ViewQuavaVioTransactionDetailsBinding implements ViewBinding {
    /**
     * Typed as plain View because it is the parent passed in, not a root defined by the layout.
     */
    private final View root;
    public final RecyclerView transactionsList;
    public final AppCompatTextView headerText;

    /**
     * Takes no attach flag because the parent is required. A null parent throws
     * NullPointerException with message parent.
     */
    public static ViewQuavaVioTransactionDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to viewGroup, so bind can
            // search the parent for the children.
            layoutInflater.inflate(LayoutIds.viewQuavaVioTransactionDetails, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    private ViewQuavaVioTransactionDetailsBinding(View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.root = view;
        this.transactionsList = recyclerView;
        this.headerText = appCompatTextView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public static ViewQuavaVioTransactionDetailsBinding bind(View view) {
        int i = ResourceIds.transactionsList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            int i2 = ResourceIds.transactionsHeaderText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView != null) {
                // The passed view is stored as root unchanged, with no cast, so any View type is
                // accepted.
                return new ViewQuavaVioTransactionDetailsBinding(view, recyclerView, appCompatTextView);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
