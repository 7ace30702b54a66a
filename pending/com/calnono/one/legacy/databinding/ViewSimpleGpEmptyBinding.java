/*
 * Wraps the view_simple_gp_empty layout, whose root is a SimpleGlobalPositionEmptyView and which
 * binds no child views. inflate builds the view, optionally adds it to a parent and passes it to
 * bind, which rejects null and casts the root.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.gp.ui.feature.simple.SimpleGlobalPositionEmptyView;

public final class ViewSimpleGpEmptyBinding implements ViewBinding {
    @NonNull
    private final SimpleGlobalPositionEmptyView root;

    private ViewSimpleGpEmptyBinding(@NonNull SimpleGlobalPositionEmptyView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public SimpleGlobalPositionEmptyView getRoot() {
        return root;
    }

    @NonNull
    public static ViewSimpleGpEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimpleGpEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; when attachToParent is true, addView
        // is called on parent, so it must be non-null.
        View root = inflater.inflate(LayoutIds.view_simple_gp_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimpleGpEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new ViewSimpleGpEmptyBinding((SimpleGlobalPositionEmptyView) rootView);
    }
}
