/*
 * Binds a layout whose LinearLayout root holds one required FrameLayout container. inflate loads
 * the layout and passes its root to bind. bind finds the container by id and throws a
 * NullPointerException with the id's resource name if it is absent; otherwise it casts the root to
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

public final class FragmentGartaZaContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final LinearLayout rootView;

    private FragmentGartaZaContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentGartaZaContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGartaZaContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the parent only gives layout params; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentGartaZaContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentGartaZaContainerBinding.bind(root);
    }

    @NonNull
    public static FragmentGartaZaContainerBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.gartaZaContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, resId);
        // This is the only lookup, so the error always names gartaZaContainer.
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens only after the lookup succeeds; a root of any other type throws
        // ClassCastException.
        return new FragmentGartaZaContainerBinding((LinearLayout) rootView, container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
