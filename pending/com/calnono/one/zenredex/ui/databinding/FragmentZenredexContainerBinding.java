/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes it with two required
 * children, a FrameLayout and a GenericToolbar, as final fields. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every instance holds non-null views; bind
 * checks the children in a fixed order and fails on the first one missing.
 */
package com.calnono.one.zenredex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

import zenredex.di2.ResourceIdPair;
import zenredex.di2.ResourceId;

public final class FragmentZenredexContainerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final FrameLayout container;

    public final GenericToolbar toolbar;

    public static FragmentZenredexContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentZenredexContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies layout
        // parameters; attaching happens below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(ResourceId.resourceId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentZenredexContainerBinding(LinearLayout rootLayout, FrameLayout container, GenericToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FragmentZenredexContainerBinding bind(View rootView) {
        // resourceId is reassigned before each lookup so that, when one returns null, it still
        // holds that lookup's ID for the message below; a found container with a missing toolbar
        // reports ResourceIdPair.resourceIdSecond.
        int resourceId = ResourceIdPair.resourceIdFirst;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, resourceId);
        if (container != null) {
            resourceId = ResourceIdPair.resourceIdSecond;
            GenericToolbar toolbar = (GenericToolbar) ViewBindings.findChildViewById(rootView, resourceId);
            if (toolbar != null) {
                return new FragmentZenredexContainerBinding((LinearLayout) rootView, container, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
