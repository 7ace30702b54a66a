/*
 * Binds a carousel layout whose RelativeLayout root holds a ViewPager2 pager plus title and
 * subtitle text views. bind checks the pager, then the title, then the subtitle. The root itself
 * fills both rootView and carouselLayout, so those two fields refer to the same view. The first
 * child that cannot be found triggers a NullPointerException naming its ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewNorteToCarouselBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 carouselPager;

    /**
     * Same instance as the root returned by getRoot; bind passes the cast root for both.
     */
    @NonNull
    public final RelativeLayout carouselLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final  TextView subtitleText;

    @NonNull
    public static ViewNorteToCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNorteToCarouselBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // This layout ID is the one inflated and then bound. bind assumes its root is a
        // RelativeLayout.
        int layoutId = LayoutIds.view_digital_profile_carousel;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewNorteToCarouselBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ViewPager2 carouselPager,
            @NonNull RelativeLayout carouselLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.carouselPager = carouselPager;
        this.carouselLayout = carouselLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNorteToCarouselBinding bind(View root) {
        int i = ResourceIds.digital_profile_carousel_pager;
        ViewPager2 carouselPager = (ViewPager2) ViewBindings.findChildViewById(root, i);
        if (carouselPager != null) {
            // The root is cast only after the pager is found, so a missing pager reports its
            // missing ID even if the root type is wrong.
            RelativeLayout carouselLayout = (RelativeLayout) root;
            i = ResourceIds.digital_profile_carousel_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, i);
            if (titleText != null) {
                i = ResourceIds.digital_profile_carousel_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, i);
                if (subtitleText != null) {
                    return new ViewNorteToCarouselBinding(carouselLayout, carouselPager, carouselLayout, titleText, subtitleText);
                }
            }
        }
        // For example, with the pager and title present but no subtitle, i holds
        // digital_profile_carousel_subtitle when this line runs.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
