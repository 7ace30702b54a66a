/*
 * Binds a layout whose root is a PublicCustomDrawer holding two FrameLayout containers. bind finds
 * the two containers by id and throws a NullPointerException naming the first missing one. It then
 * casts the root and stores it both as rootView and as the public drawer field. inflate loads the
 * layout and passes the root to bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import es.landatec.apps.mobile.features.public_home.menu.PublicCustomDrawer;

public final class FragmentPublicContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    private final PublicCustomDrawer rootView;

    /**
     * The same instance as rootView and as getRoot's result.
     */
    @NonNull
    public final PublicCustomDrawer drawer;

    private FragmentPublicContainerBinding(@NonNull PublicCustomDrawer rootView, @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer, @NonNull PublicCustomDrawer drawer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.drawer = drawer;
    }

    @NonNull
    public static FragmentPublicContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching with a null parent would fail at
        // addView.
        View root = inflater.inflate(LayoutIds.fragmentPublicContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPublicContainerBinding.bind(root);
    }

    @NonNull
    public static FragmentPublicContainerBinding bind(@NonNull View rootView) {
        // resId records the id being checked, so a missing secondContainer is reported as
        // secondContainer even after firstContainer succeeded.
        int resId;
        resId = ResourceIds.firstContainer;
        FrameLayout firstContainer = ViewBindings.findChildViewById(rootView, resId);
        if (firstContainer != null) {
            resId = ResourceIds.secondContainer;
            FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, resId);
            if (secondContainer != null) {
                // Taken from the root, not found by id; the root must be a PublicCustomDrawer or
                // ClassCastException is thrown.
                PublicCustomDrawer drawer = (PublicCustomDrawer) rootView;

                return new FragmentPublicContainerBinding((PublicCustomDrawer) rootView, firstContainer, secondContainer, drawer);
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public PublicCustomDrawer getRoot() {
        return rootView;
    }
}
