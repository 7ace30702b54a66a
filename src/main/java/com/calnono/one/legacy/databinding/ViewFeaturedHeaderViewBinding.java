/*
 * Binds the featured header layout, a LinearLayout root containing one title text view. Both
 * inflate overloads end in bind, which looks up the title by ID and throws a NullPointerException
 * naming that ID when it is not found.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewFeaturedHeaderViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;
    
    @NonNull
    public static ViewFeaturedHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFeaturedHeaderViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_featured_header_view;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFeaturedHeaderViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFeaturedHeaderViewBinding bind(@NonNull View root) {
        int i = ResourceIds.featured_header_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, i);
        if (titleText != null) {
            // Built only after the title is found, so titleText is never null in a constructed
            // binding.
            return new ViewFeaturedHeaderViewBinding((LinearLayout)root, titleText);
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
