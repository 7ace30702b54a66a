/*
 * Binds the financial carousel layout, a RelativeLayout holding a ViewPager2 and a TabLayout, into
 * final fields. inflate creates the view and passes it to bind. bind requires both children and
 * throws a NullPointerException naming the first one missing.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ViewClassicPgCarouselFinantialBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Same object as rootView, because bind assigns the root to both.
     */
    public final RelativeLayout container;
    /**
     * Bound from ResourceIds.pageIndicator, and the view under that id must be a TabLayout.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ViewClassicPgCarouselFinantialBinding(RelativeLayout rootView, ViewPager2 viewPager,
                                                  RelativeLayout container, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgCarouselFinantialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgCarouselFinantialBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The view is added before bind runs,
        // so it stays attached if bind throws.
        View root = inflater.inflate(LayoutIds.carouselFinantial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgCarouselFinantialBinding bind(View rootView) {
        // The pager is bound from ResourceIds.carouselPager, and id tracks the current lookup so
        // the error can name it.
        int id = ResourceIds.carouselPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            // The cast runs only after the pager is found, and a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;
            id = ResourceIds.pageIndicator;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                return new ViewClassicPgCarouselFinantialBinding(
                        (RelativeLayout) rootView,
                        viewPager,
                        container,
                        tabLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
