/*
 * Binds the basket section of the products display options, whose ConstraintLayout root holds an
 * icon, a RecyclerView list, a divider and a title. inflate creates the layout from LayoutIds and
 * passes its root to bind; callers holding an existing root can call bind directly. bind resolves
 * the four children under the basket-prefixed ids in this order: icon, list, divider, title. The
 * first one that is missing causes a NullPointerException, and the root is cast only after all
 * four are found.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.PersonalAreaViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemProductsDisplayOptionsBasketBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemProductsDisplayOptionsBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root is detached, so the caller is responsible for placing
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductsDisplayOptionsBasketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflate call itself never attaches, so root is the layout's top view; when
        // attachToParent is true, the optional addView needs a non-null parent.
        final View root = inflater.inflate(LayoutIds.item_products_display_options_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductsDisplayOptionsBasketBinding bind(@NonNull View rootView) {
        int id;

        id = PersonalAreaViewIds.basketIcon;
        final ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.basketList;
        // Resolved as a RecyclerView; the binding only holds the reference, so adapter and layout
        // manager setup stay with the caller.
        final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.basketDivider;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.basketTitle;
        final TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        // Unlike the personal-area rows, the root cast comes after every lookup, so missing ids
        // are reported before a wrong root type would raise ClassCastException.
        return new ItemProductsDisplayOptionsBasketBinding(
                (ConstraintLayout) rootView,
                icon,
                list,
                divider,
                title
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // Returned rather than thrown, so every caller uses the form throw missingId(...).
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ItemProductsDisplayOptionsBasketBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull RecyclerView list,
            @NonNull View divider,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.list = list;
        this.divider = divider;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
