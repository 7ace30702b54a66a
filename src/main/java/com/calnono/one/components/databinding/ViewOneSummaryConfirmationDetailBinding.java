/*
 * Binds the summary confirmation detail layout: bind finds one RecyclerView by id under the root,
 * then casts the root to ConstraintLayout and stores it as both rootView and container. inflate
 * creates the layout detached, optionally adds it to a parent, and binds the new root.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneSummaryConfirmationDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView detailList;
    public final ConstraintLayout container;
    private ViewOneSummaryConfirmationDetailBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.detailList = recyclerView;
        this.container = constraintLayout2;
    }
    public static ViewOneSummaryConfirmationDetailBinding bind(View view) {
        // The only required child. If it is absent, i still holds ViewIds.summaryDetailList, and
        // the exception names that resource.
        int i = ViewIds.summaryDetailList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // The root is cast after the list is found, so a root of another type fails with
            // ClassCastException only when the list exists. The same object fills both the
            // rootView and container parameters.
            return new ViewOneSummaryConfirmationDetailBinding((ConstraintLayout) view, recyclerView, (ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    public static ViewOneSummaryConfirmationDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    /**
     * Parent, when given, supplies only layout parameters. z true requires a non-null parent, and
     * the view is added before bind, so it stays attached if bind throws.
     */
    public static ViewOneSummaryConfirmationDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.viewOneSummaryConfirmationDetail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
