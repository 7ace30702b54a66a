/*
 * Inflates or binds the LayoutIds.viewClassicPgSendMoneyCarousel layout, whose ConstraintLayout
 * root contains a title TextView and a RecyclerView. bind resolves the title first and the list
 * second, and throws with the name of whichever is absent first. Callers receive a binding only
 * when both views exist.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewClassicPgSendMoneyCarouselBinding implements ViewBinding {
    public final TextView titleText;

    private final ConstraintLayout rootView;

    /**
     * Only the view reference is bound here; no adapter or layout manager is set on it in this
     * code.
     */
    public final RecyclerView carouselList;

    public static ViewClassicPgSendMoneyCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgSendMoneyCarouselBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent,
                                                                boolean attachToParent) {
        // The root is inflated against parent without attaching, then added below only if
        // attachToParent is true. A true flag needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewClassicPgSendMoneyCarousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewClassicPgSendMoneyCarouselBinding(ConstraintLayout rootView, TextView titleText,
                                                  RecyclerView carouselList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.carouselList = carouselList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgSendMoneyCarouselBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ResourceIds.sendMoneyTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // id is overwritten for this lookup, so a missing list produces a message naming
            // sendMoneyCarouselList. A missing title never reaches this line.
            id = ResourceIds.sendMoneyCarouselList;
            RecyclerView carouselList = ViewBindings.findChildViewById(rootView, id);
            if (carouselList == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed. It throws ClassCastException if the
            // root is a ViewGroup other than ConstraintLayout.
            return new ViewClassicPgSendMoneyCarouselBinding((ConstraintLayout) rootView, titleText,
                    carouselList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
