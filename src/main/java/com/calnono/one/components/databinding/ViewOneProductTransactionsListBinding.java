/*
 * Wraps a layout whose root is itself a RecyclerView, so bind does no id lookups: it rejects null,
 * casts the view, and stores the one object as both rootView and recyclerView.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.resources2.LayoutIds;

public final class ViewOneProductTransactionsListBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recyclerView;
    private ViewOneProductTransactionsListBinding(RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.rootView = recyclerView2;
        this.recyclerView = recyclerView3;
    }
    public static ViewOneProductTransactionsListBinding bind(View view) {
        if (view != null) {
            // A non-null view that is not a RecyclerView fails here with ClassCastException.
            RecyclerView recyclerView2 = (RecyclerView) view;
            return new ViewOneProductTransactionsListBinding(recyclerView2, recyclerView2);
        }
        // Only a null view reaches this throw. Unlike the other bindings, there is no missing-id
        // path.
        throw new NullPointerException("rootView");
    }
    public static ViewOneProductTransactionsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * The layout is inflated detached. With z true, viewGroup must be non-null, and the list is
     * added to it before being bound.
     */
    public static ViewOneProductTransactionsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.viewOneProductTransactionsList, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
