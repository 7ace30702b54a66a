/*
 * Binds a swap-carousel layout whose root is a ConstraintLayout containing a ViewPager2. inflate
 * inflates the root standalone and optionally adds it to a parent. bind looks up the pager and
 * casts the root, throwing a NullPointerException that names the id when the pager is absent.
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

public final class ViewRealtimeOfferSwapCarrouselBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ViewPager2 pager;

    private ViewRealtimeOfferSwapCarrouselBinding(ConstraintLayout rootView,
                                                  ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewRealtimeOfferSwapCarrouselBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attachment and then added with addView only when attachToParent
     * is true. A true flag combined with a null parent makes addView throw a NullPointerException.
     */
    public static ViewRealtimeOfferSwapCarrouselBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LanvoDexLayoutIds.viewRealtimeOfferSwapCarrousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the carrouselPager id, the same one the other carousel binding in this package looks
     * up. The ConstraintLayout cast comes after the pager check, so a missing pager is reported
     * before any ClassCastException can happen.
     */
    public static ViewRealtimeOfferSwapCarrouselBinding bind(View rootView) {
        int id = LanvoDexViewIds.carrouselPager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewRealtimeOfferSwapCarrouselBinding((ConstraintLayout) rootView, pager);
    }
}
