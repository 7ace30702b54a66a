/*
 * Wraps a details screen layout whose root is a NestedScrollView and gives typed access to its
 * frame container and products RecyclerView. inflate builds the view tree, optionally attaches it
 * to a parent, and hands it to bind. bind looks up each required child by id and fails fast if one
 * is absent.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentQuavaVioDetailsBinding implements ViewBinding {
    private final NestedScrollView root;
    public final FrameLayout frameContainer;
    /**
     * Refers to the same object as root, because bind passes the root view for both.
     */
    public final NestedScrollView scrollView;
    public final RecyclerView productsList;

    public static FragmentQuavaVioDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentQuavaVioDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so layout params come from it. Attaching is left to the z
        // check below, so z true with a null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(LayoutIds.fragmentQuavaVioDetails, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentQuavaVioDetailsBinding(NestedScrollView nestedScrollView, FrameLayout frameLayout, NestedScrollView nestedScrollView2, RecyclerView recyclerView) {
        this.root = nestedScrollView;
        this.frameContainer = frameLayout;
        this.scrollView = nestedScrollView2;
        this.productsList = recyclerView;
    }

    @Override // viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.root;
    }

    public static FragmentQuavaVioDetailsBinding bind(View view) {
        int i = ResourceIds.frameContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            // This cast runs only after frameContainer is found. It throws ClassCastException if
            // the layout root is not a NestedScrollView.
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            int i2 = ResourceIds.productsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i2);
            if (recyclerView != null) {
                return new FragmentQuavaVioDetailsBinding(nestedScrollView, frameLayout, nestedScrollView, recyclerView);
            }
            // Switches the reported id to productsList so the exception names the child that was
            // actually missing.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
