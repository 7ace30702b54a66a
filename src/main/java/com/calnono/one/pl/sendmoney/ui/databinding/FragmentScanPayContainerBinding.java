/*
 * Wraps a container screen whose root LinearLayout holds a FrameLayout content area and a
 * OneTopBar. The inflate overloads create the view tree and delegate to bind, which finds both
 * children, builds the holder only when both exist, and otherwise throws with the missing view's
 * resource name.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import sendmoneyresources.ViewIds;
import sendmoneyresources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentScanPayContainerBinding implements ViewBinding {
    private final LinearLayout root;

    public final FrameLayout contentFrame;

    public final OneTopBar topBar;

    public static FragmentScanPayContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScanPayContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the LinearLayout root that bind casts;
        // parent, if given, only supplies layout params unless attachToParent adds the root to it.
        View root = inflater.inflate(LayoutIds.fragmentScanPayContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentScanPayContainerBinding(LinearLayout root, FrameLayout contentFrame,
            OneTopBar topBar) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentScanPayContainerBinding bind(View rootView) {
        int id;
        id = ViewIds.scanPayContentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame != null) {
            id = ViewIds.scanPayTopBar;
            OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                // The LinearLayout cast happens only after both lookups succeed, so a missing
                // child is reported ahead of a wrong root type.
                return new FragmentScanPayContainerBinding((LinearLayout) rootView, contentFrame, topBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
