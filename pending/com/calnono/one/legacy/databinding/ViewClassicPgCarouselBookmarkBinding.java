/*
 * Wraps a carousel layout whose LinearLayout root holds a ViewPager and a CirclePageIndicator, and
 * exposes each as a final field. Callers can inflate the layout through inflate, which hands the
 * new view to bind. They can also pass a view inflated elsewhere straight to bind. bind fails fast
 * with a NullPointerException that names the first required child it cannot find.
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

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public final class ViewClassicPgCarouselBookmarkBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the root cast to LinearLayout for both.
     */
    public final LinearLayout pageContainer;
    public final CirclePageIndicator pageIndicator;
    public final ViewPager viewPager;

    private ViewClassicPgCarouselBookmarkBinding(LinearLayout rootView, ViewPager viewPager,
                                                 LinearLayout pageContainer, CirclePageIndicator pageIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.pageContainer = pageContainer;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ViewClassicPgCarouselBookmarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgCarouselBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.carouselBookmark, parent, false);
        // The view is attached here by hand rather than by the inflater, so parent must be
        // non-null when attachToParent is true. The view is added before bind runs, so it stays in
        // parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgCarouselBookmarkBinding bind(View rootView) {
        // id holds the id of the lookup in progress, so after a failed lookup the code below
        // reports exactly that view.
        int id = ResourceIds.viewPager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            // The root is cast only after the pager is found, and a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout pageContainer = (LinearLayout) rootView;
            id = ResourceIds.pageIndicator;
            CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator != null) {
                return new ViewClassicPgCarouselBookmarkBinding(
                        (LinearLayout) rootView,
                        viewPager,
                        pageContainer,
                        pageIndicator);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
