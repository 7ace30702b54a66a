/*
 * Binds the view_pg_intervention_filter_scalable layout: a ConstraintLayout root with eight
 * required descendants, namely two layouts, a RecyclerView, two icons, a title, a divider and a
 * MutableAutoSizeTextView. The inflate overloads build the tree and hand it to bind. bind resolves
 * each child by id in a fixed order and throws on the first that is absent, naming it. The root is
 * cast only after the first two lookups succeed, and the binding stores it twice, as rootView and
 * as view, so a returned binding holds non-null references from the one tree.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

public final class ViewPgInterventionFilterScalableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * This is the root itself, not a child, because bind assigns it from a cast of rootView.
     */
    @NonNull
    public final ConstraintLayout view;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final MutableAutoSizeTextView autoSizeText;

    private ViewPgInterventionFilterScalableBinding(
                                                    @NonNull ConstraintLayout rootView,
                                                    @NonNull ConstraintLayout filterLayout,
                                                    @NonNull LinearLayout footerLayout,
                                                    @NonNull ConstraintLayout view,
                                                    @NonNull RecyclerView filterList,
                                                    @NonNull ImageView firstIcon,
                                                    @NonNull ImageView secondIcon,
                                                    @NonNull TextView titleText,
                                                    @NonNull View dividerView,
                                                    @NonNull MutableAutoSizeTextView autoSizeText) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.footerLayout = footerLayout;
        this.view = view;
        this.filterList = filterList;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.autoSizeText = autoSizeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPgInterventionFilterScalableBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPgInterventionFilterScalableBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the new root, while the
        // parent, if any, still supplies layout params.
        View root = inflater.inflate(LayoutIds.view_pg_intervention_filter_scalable, parent, false);
        // With true, a null parent makes addView throw NullPointerException, so callers must pass
        // a parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPgInterventionFilterScalableBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, and each assigns id before searching, so the message
            // after the block names the earliest child in this sequence that was not found.
            id = ResourceIds.intervention_filter_layout;
            ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = ResourceIds.intervention_footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Placed after two lookups, so if filterLayout or footerLayout is missing the
            // missing-id exception wins. Only when both are found does a non-ConstraintLayout root
            // throw ClassCastException here.
            ConstraintLayout view = (ConstraintLayout) rootView;

            id = ResourceIds.intervention_filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = ResourceIds.intervention_first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.intervention_second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.intervention_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Example: if the first five lookups succeed and the divider is missing, id equals
            // intervention_divider_view at the break, and the auto-size text is never searched.
            id = ResourceIds.intervention_divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.intervention_auto_size_text;
            MutableAutoSizeTextView autoSizeText = ViewBindings.findChildViewById(rootView, id);
            if (autoSizeText == null) {
                break missingId;
            }

            return new ViewPgInterventionFilterScalableBinding((ConstraintLayout) rootView, filterLayout,
                    footerLayout, view, filterList, firstIcon, secondIcon, titleText, dividerView,
                    autoSizeText);
        }
        // Only a break reaches this point, because a successful pass has already returned from
        // inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
