/*
 * Wraps a container screen layout whose root ConstraintLayout holds a FrameLayout content area and
 * a GenericToolbar. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each required child in turn and builds the holder only when all are present, so the
 * public fields of a returned binding are never null.
 */
package com.calnono.one.pl.braravio.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quickbalanceresources.ViewIds;
import quickbalanceresources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class FragmentBraraVioContainerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout contentFrame;

    public final ConstraintLayout container;

    public final GenericToolbar toolbar;

    public static FragmentBraraVioContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBraraVioContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new root, not parent; attaching is done by
        // hand below so bind still gets the root.
        View root = inflater.inflate(LayoutIds.fragmentBraraVioContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBraraVioContainerBinding(ConstraintLayout root,
            FrameLayout contentFrame, ConstraintLayout container, GenericToolbar toolbar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentBraraVioContainerBinding bind(View rootView) {
        int id;
        id = ViewIds.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            // container is the root itself, not a looked-up child, so container and getRoot()
            // return the same object; the cast throws ClassCastException if the layout root is
            // another type.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ViewIds.toolbar;
            GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FragmentBraraVioContainerBinding((ConstraintLayout) rootView, contentFrame, container, toolbar);
            }
        }
        // id still holds the last ID tried, so the message names the first missing view: with
        // contentFrame found and no toolbar, it reports ViewIds.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
