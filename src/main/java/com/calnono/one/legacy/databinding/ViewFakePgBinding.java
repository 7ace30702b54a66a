/*
 * Binds a FrameLayout-rooted layout that holds one required placeholder child. bind looks up the
 * placeholder by ID and throws a NullPointerException naming that ID if it is missing.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewFakePgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root: bind passes the cast root both as rootView and as this field.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View placeholderView;

    @NonNull
    public static ViewFakePgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFakePgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        int layoutId = LayoutIds.view_fake_pg;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ViewFakePgBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame,
            @NonNull View placeholderView
    ) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFakePgBinding bind(@NonNull View root) {
        // The cast happens before any lookup, so a non-FrameLayout root fails with a
        // ClassCastException even when the placeholder is present.
        FrameLayout contentFrame = (FrameLayout) root;
        int i = ResourceIds.fake_pg_placeholder;
        // This is the only required child. It is kept as a plain View, so any view type passes.
        View fakeView = ViewBindings.findChildViewById(root, i);
        if (fakeView != null) {
            return new ViewFakePgBinding((FrameLayout)root, contentFrame, fakeView);
        }
        // Reached only when the placeholder lookup returned null.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
