/*
 * Binds the view_rto_image_icon_banner_intra_basket layout: a ConstraintLayout root holding a
 * RealTimeOfferView and an ImageView, both required. The inflate overloads create the tree and
 * then call bind, while bind alone serves a tree inflated elsewhere. bind checks the offer view
 * first and the icon second, stops at the first absent one and throws with its resource name, so a
 * returned binding holds every reference.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

public final class ViewRtoImageIconBannerIntraBasketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RealTimeOfferView offerView;

    @NonNull
    public final ImageView iconImage;

    /**
     * Holds the root itself, because bind sets it from the same cast as rootView.
     */
    @NonNull
    public final ConstraintLayout view;

    private ViewRtoImageIconBannerIntraBasketBinding(
                                                     @NonNull ConstraintLayout rootView,
                                                     @NonNull RealTimeOfferView offerView,
                                                     @NonNull ImageView iconImage,
                                                     @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.offerView = offerView;
        this.iconImage = iconImage;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRtoImageIconBannerIntraBasketBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRtoImageIconBannerIntraBasketBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the parent only supplies layout
        // params for the new root.
        View root = inflater.inflate(LayoutIds.view_rto_image_icon_banner_intra_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRtoImageIconBannerIntraBasketBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so if both children are missing the exception names
            // intra_basket_offer_view, because the break happens before id is set again.
            id = ResourceIds.intra_basket_offer_view;
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) {
                break missingId;
            }

            id = ResourceIds.intra_basket_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root of the wrong type with a missing child
            // gives the missing-id exception instead of ClassCastException.
            ConstraintLayout view = (ConstraintLayout) rootView;

            return new ViewRtoImageIconBannerIntraBasketBinding((ConstraintLayout) rootView, offerView,
                    iconImage, view);
        }
        // id is the last value assigned before the break, naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
