/*
 * Binds a layout inflated directly into a caller's container, which then serves as the root. It
 * exposes a view under the expandableHeader id and a RecyclerView for the items. inflate attaches
 * the layout to the parent and calls bind on that parent, which requires both children and reports
 * the first missing one by resource name.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.main.WidgetIds;
import app.ids.main.LayoutIds;

/**
 * View binding whose root is a {@link View}.
 */
public final class ViewFundsExpandableParentBinding implements ViewBinding {
    /**
     * A plain View because it is whichever container was passed to bind or inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView itemsRecycler;

    private ViewFundsExpandableParentBinding(@NonNull View rootView, @NonNull View headerView,
                                             @NonNull RecyclerView itemsRecycler) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.itemsRecycler = itemsRecycler;
    }

    @NonNull
    public static ViewFundsExpandableParentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = WidgetIds.expandableHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = WidgetIds.expandableList;
            RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsRecycler == null) {
                break missingId;
            }

            return new ViewFundsExpandableParentBinding(rootView, headerView, itemsRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewFundsExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // The parent becomes the root, so it cannot be null. The check throws with the message
        // parent before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            int resource = LayoutIds.viewFundsExpandableParent;
            // This inflate overload attaches the inflated views to parent, which is why the
            // following bind looks them up from parent.
            inflater.inflate(resource, parent);
            return bind(parent);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
