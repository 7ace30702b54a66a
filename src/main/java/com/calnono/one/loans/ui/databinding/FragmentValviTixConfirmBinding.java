/*
 * Binds a view tree rooted at a RelativeLayout that holds a LinearLayout, a SummaryDetailView and
 * one child wrapped by ViewGenericWhiteButtonBinding. The inflate overloads inflate the layout
 * held in StringIds.valviTixConfirm and pass the root to bind. bind resolves the three children in
 * order, binding the last through its own bind, or throws naming the first missing id.
 */
package com.calnono.one.loans.ui.databinding;

import Bl.StringIds;
import Bl.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.databinding.ViewGenericWhiteButtonBinding;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class FragmentValviTixConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SummaryDetailView summaryDetail;

    /**
     * Holds a nested binding, not a View, so callers reach the button's own views through this
     * object.
     */
    @NonNull
    public final ViewGenericWhiteButtonBinding whiteButton;

    @NonNull
    public static FragmentValviTixConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentValviTixConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(StringIds.valviTixConfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentValviTixConfirmBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull SummaryDetailView summaryDetail,
            @NonNull ViewGenericWhiteButtonBinding whiteButton
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.summaryDetail = summaryDetail;
        this.whiteButton = whiteButton;
    }

    @NonNull
    public static FragmentValviTixConfirmBinding bind(@NonNull View root) {
        int id;
        id = ViewIds.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = ViewIds.summaryDetail;
            SummaryDetailView summaryDetail = (SummaryDetailView) ViewBindings.findChildViewById(root, id);
            if (summaryDetail != null) {
                id = ViewIds.whiteButton;
                View whiteButton = ViewBindings.findChildViewById(root, id);
                if (whiteButton != null) {
                    // The child found under ViewIds.whiteButton becomes the root of the nested
                    // binding; only that binding is stored, not the raw view, and it is created
                    // after contentLayout and summaryDetail were confirmed present.
                    ViewGenericWhiteButtonBinding whiteButtonBinding = ViewGenericWhiteButtonBinding.bind(whiteButton);
                    // The root is cast to RelativeLayout only here, after all three lookups
                    // succeeded.
                    return new FragmentValviTixConfirmBinding(
                            (RelativeLayout) root,
                            contentLayout,
                            summaryDetail,
                            whiteButtonBinding
                    );
                }
            }
        }
        // Reached when any of the three lookups returned null; for example, a missing
        // summaryDetail leaves id at ViewIds.summaryDetail, and no nested binding has been created
        // yet.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
