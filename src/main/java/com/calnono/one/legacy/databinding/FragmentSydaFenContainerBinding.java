/*
 * Binds a LinearLayout-rooted layout with an included toolbar and a FrameLayout container. bind
 * finds the toolbar's root view by id and wraps it with ViewLisboaToolbarGenericBinding.bind, then
 * finds the container. The first missing id is named in a NullPointerException.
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
import android.widget.LinearLayout;

import com.calnono.one.presentation.databinding.ViewLisboaToolbarGenericBinding;

public final class FragmentSydaFenContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included toolbar layout, not a View; the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final ViewLisboaToolbarGenericBinding toolbar;

    private FragmentSydaFenContainerBinding(@NonNull LinearLayout rootView, @NonNull ViewLisboaToolbarGenericBinding toolbar, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
    }

    @NonNull
    public static FragmentSydaFenContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSydaFenContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(LayoutIds.fragmentSydaFenContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSydaFenContainerBinding.bind(root);
    }

    @NonNull
    public static FragmentSydaFenContainerBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.sydaFenToolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, resId);
        if (toolbar != null) {
            // The toolbar binding is made before the container lookup; if the container is then
            // missing, this binding is dropped and the exception names sydaFenContainer.
            ViewLisboaToolbarGenericBinding viewLisboaToolbarGenericBinding = ViewLisboaToolbarGenericBinding.bind(toolbar);
            resId = ResourceIds.sydaFenContainer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, resId);
            if (container != null) {
                // Reached only when both lookups succeeded; the root must be a LinearLayout or the
                // cast throws.
                return new FragmentSydaFenContainerBinding((LinearLayout) rootView, viewLisboaToolbarGenericBinding, container);
            }
        }
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
