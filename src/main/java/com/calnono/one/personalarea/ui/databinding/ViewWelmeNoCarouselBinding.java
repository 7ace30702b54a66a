/*
 * Binds a carousel view that consists of a ConstraintLayout root with a title TextView and a
 * RecyclerView list. The layout is inflated from LayoutIds.view_security_zone_carousel and then
 * bound. container is not a child: it is the root cast to ConstraintLayout, so container and
 * getRoot() refer to the same view. Only the title and list are looked up by id, and bind throws
 * if either one is missing.
 */
package com.calnono.one.personalarea.ui.databinding;

import resources.PersonalAreaViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewWelmeNoCarouselBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public static ViewWelmeNoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller places the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWelmeNoCarouselBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Not attaching at inflate time returns this layout's root to bind; attaching afterwards
        // requires parent to be non-null.
        final View root = inflater.inflate(LayoutIds.view_security_zone_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWelmeNoCarouselBinding bind(@NonNull View rootView) {
        int id;

        // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before
        // either child is looked up.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        id = PersonalAreaViewIds.carouselTitle;
        final TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missingId(rootView, id);
        }

        id = PersonalAreaViewIds.carouselList;
        final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw missingId(rootView, id);
        }

        // rootView and container are passed as the same object.
        return new ViewWelmeNoCarouselBinding(
                (ConstraintLayout) rootView,
                container,
                title,
                list
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        return new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId))
        );
    }

    private ViewWelmeNoCarouselBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull TextView title,
            @NonNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
        this.list = list;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
