/*
 * Binds a layout whose LinearLayout root holds a single required FrameLayout container. inflate
 * loads the layout and passes its root to bind. bind finds the container by id, throws a
 * NullPointerException naming the id if it is absent, and otherwise casts the root to
 * LinearLayout.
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

public final class FragmentPersonalAreaContainerLegacyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final LinearLayout rootView;

    private FragmentPersonalAreaContainerLegacyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentPersonalAreaContainerLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalAreaContainerLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the parent gives only layout params; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentPersonalAreaContainerLegacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPersonalAreaContainerLegacyBinding.bind(root);
    }

    @NonNull
    public static FragmentPersonalAreaContainerLegacyBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.personalAreaContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, resId);
        // Only one id is checked, so the message always names personalAreaContainer.
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Cast only after the container is found; a root of another type throws
        // ClassCastException.
        return new FragmentPersonalAreaContainerLegacyBinding((LinearLayout) rootView, container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
