/*
 * Inflates a carousel layout whose top view is a ConstraintLayout and binds its two plain views
 * and a ViewPager2. Unlike the parent-attached binders in this package, inflate keeps the inflated
 * root as its own view and attaches it to a parent only on request. bind finds the three children
 * by id in order and casts the root to ConstraintLayout once all are found.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRealtimeOfferCarrouselBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type without a cast at the call site.
     */
    private final ConstraintLayout rootView;

    public final View firstView;

    public final View secondView;

    public final ViewPager2 pager;

    private ViewRealtimeOfferCarrouselBinding(ConstraintLayout rootView,
                                              View firstView, View secondView,
                                              ViewPager2 pager) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add the root to a view
     * hierarchy.
     */
    public static ViewRealtimeOfferCarrouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate makes it return the layout's own top view even when a parent is
     * given; addView then attaches it only when attachToParent is true. If attachToParent is true
     * and parent is null, addView throws a NullPointerException.
     */
    public static ViewRealtimeOfferCarrouselBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LanvoDexLayoutIds.viewRealtimeOfferCarrousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for carrouselFirstView, carrouselSecondView and then carrouselPager. A null result
     * breaks out with id holding the missing view's id, which is used to build the error message
     * after the block.
     */
    public static ViewRealtimeOfferCarrouselBinding bind(View rootView) {
        int id;
        missingId: {
            id = LanvoDexViewIds.carrouselFirstView;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = LanvoDexViewIds.carrouselSecondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = LanvoDexViewIds.carrouselPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all three lookups succeed. A root of
            // another type that has every child therefore fails with ClassCastException, not the
            // missing-id exception.
            return new ViewRealtimeOfferCarrouselBinding((ConstraintLayout) rootView, firstView,
                    secondView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
