/*
 * Binds the view_rto_banner_under_basket layout to typed references: a ConstraintLayout root,
 * which also serves as bannerLayout, and one required RealTimeOfferView child. Callers either
 * inflate the layout through an inflate overload, which always ends in bind, or hand an already
 * inflated root straight to bind. bind casts the root, looks up the child by id and throws if it
 * is absent, so a returned binding carries non-null views tied to that one view tree.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

public final class ViewRtoBannerUnderBasketBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind fills both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final RealTimeOfferView offerView;

    private ViewRtoBannerUnderBasketBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout bannerLayout,
                                            @NonNull RealTimeOfferView offerView) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.offerView = offerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRtoBannerUnderBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is built without a parent's layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRtoBannerUnderBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the new root rather than the parent; the
        // parent only shapes layout params.
        View root = inflater.inflate(LayoutIds.view_rto_banner_under_basket, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRtoBannerUnderBasketBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
            ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

            id = ResourceIds.under_basket_offer_view;
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) {
                break missingId;
            }

            return new ViewRtoBannerUnderBasketBinding((ConstraintLayout) rootView, bannerLayout,
                    offerView);
        }
        // Reached only through the break, so id still holds the id whose lookup returned null, and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
