/*
 * Inflates or binds the LayoutIds.viewClassicPgRealTimeCarouselTop layout, giving typed access to
 * its ConstraintLayout root and the RealTimeOfferView under ResourceIds.realTimeCarouselOfferView.
 * It follows the same steps as the banner-top binding and differs only in the layout and child
 * ids. rootLayout and rootView refer to the one root object, and every inflate path goes through
 * bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

public final class ViewClassicPgRealTimeCarouselTopBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    private final ConstraintLayout rootView;

    public final RealTimeOfferView offerView;

    public static ViewClassicPgRealTimeCarouselTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgRealTimeCarouselTopBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing parent without attaching lets the root's layout params come from the parent. A
        // caller that wants attachment must also pass a non-null parent, or addView throws.
        View root = inflater.inflate(LayoutIds.viewClassicPgRealTimeCarouselTop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicPgRealTimeCarouselTopBinding(ConstraintLayout rootView,
                                                    ConstraintLayout rootLayout,
                                                    RealTimeOfferView offerView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.offerView = offerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgRealTimeCarouselTopBinding bind(View rootView) {
        int id;
        missingId:
        {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = ResourceIds.realTimeCarouselOfferView;
            // Only descendants of the root are searched, and a root that is not a ViewGroup yields
            // null. Either way the result is reported as the offer view being missing.
            RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
            if (offerView == null) {
                break missingId;
            }

            return new ViewClassicPgRealTimeCarouselTopBinding((ConstraintLayout) rootView,
                    rootLayout, offerView);
        }
        // Converts the numeric id to its resource name so the exception message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
