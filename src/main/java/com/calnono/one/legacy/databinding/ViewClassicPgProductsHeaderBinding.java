/*
 * Inflates or binds the LayoutIds.viewClassicPgProductsHeader layout, a LinearLayout root holding
 * a ClassicPGBasketView. bind requires the basket view and throws with its id's name when it is
 * absent. The root is exposed both as containerLayout and through getRoot.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import es.landatec.apps.mobile.features.garvalix.pg_classic.views.ClassicPGBasketView;

public final class ViewClassicPgProductsHeaderBinding implements ViewBinding {
    /**
     * Assigned the root cast in bind, so it is the same LinearLayout that getRoot returns.
     */
    public final LinearLayout containerLayout;

    private final LinearLayout rootView;

    public final ClassicPGBasketView basketView;

    public static ViewClassicPgProductsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgProductsHeaderBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // Not attaching here leaves attachment to the flag below, while the parent still shapes
        // the root's layout params.
        View root = inflater.inflate(LayoutIds.viewClassicPgProductsHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicPgProductsHeaderBinding(LinearLayout rootView, ClassicPGBasketView basketView,
                                               LinearLayout containerLayout) {
        this.rootView = rootView;
        this.basketView = basketView;
        this.containerLayout = containerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgProductsHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.productsHeaderBasketView;
            // If the root is not a ViewGroup this lookup yields null. Such a root is reported as a
            // missing basket view rather than failing on the cast.
            ClassicPGBasketView basketView = ViewBindings.findChildViewById(rootView, id);
            if (basketView == null) {
                break missingId;
            }

            LinearLayout containerLayout = (LinearLayout) rootView;
            return new ViewClassicPgProductsHeaderBinding((LinearLayout) rootView, basketView,
                    containerLayout);
        }
        // The message names the basket view's resource, the only id this method checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
