/*
 * Binds a layout rooted in a RelativeLayout with a FrameLayout container, a RecyclerView and an
 * included block of option buttons. bind finds the three by id in that order. The included block
 * is found as a plain View and wrapped by ViewLisboaSummaryOptionsButtonsBinding.bind, so callers
 * reach it through the nested optionsButtons binding. A missing id makes bind throw a
 * NullPointerException that names it.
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
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentLisboaSummaryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding for the included layout rather than a View; its root is the view found
     * under summaryOptionsButtons.
     */
    @NonNull
    public final ViewLisboaSummaryOptionsButtonsBinding optionsButtons;

    private FragmentLisboaSummaryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull RecyclerView recyclerView, @NonNull ViewLisboaSummaryOptionsButtonsBinding optionsButtons) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.optionsButtons = optionsButtons;
    }

    @NonNull
    public static FragmentLisboaSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLisboaSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout params at this point; a true attachToParent needs it
        // non-null for addView.
        View root = inflater.inflate(LayoutIds.fragmentLisboaSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentLisboaSummaryBinding.bind(root);
    }

    @NonNull
    public static FragmentLisboaSummaryBinding bind(@NonNull View rootView) {
        int resId;
        resId = ResourceIds.summaryContainer;
        FrameLayout container = ViewBindings.findChildViewById(rootView, resId);
        if (container != null) {
            resId = ResourceIds.summaryRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
            if (recyclerView != null) {
                resId = ResourceIds.summaryOptionsButtons;
                // Typed as View because the included block is handed to its own binding; the
                // lookup only checks that the block's root exists before delegating.
                View optionsButtons = ViewBindings.findChildViewById(rootView, resId);
                if (optionsButtons != null) {
                    ViewLisboaSummaryOptionsButtonsBinding binding = ViewLisboaSummaryOptionsButtonsBinding.bind(optionsButtons);
                    return new FragmentLisboaSummaryBinding((RelativeLayout) rootView, container, recyclerView, binding);
                }
            }
        }
        // resId still holds the id whose lookup failed, e.g. summaryRecyclerView when the
        // container was found but the list was not.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
