/*
 * Binds the poi_list_item layout: a ConstraintLayout root holding a container, three image views
 * and four BLTextView labels. inflate produces the view tree and delegates to bind, which looks up
 * every child by ID and fails fast on the first one absent. Only then does it build an instance
 * whose public final fields expose the children for the caller to fill in.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.R;

public final class PoiListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ImageView ivArrowRight;

    public final ImageView ivType;

    public final BLTextView tvDistance;

    public final BLTextView tvState;

    public final BLTextView tvSubtitle;

    public final BLTextView tvTitle;

    public final ImageView viewColorState;

    public static PoiListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can supply layout params; attachment is done
     * separately with addView when attachToParent is true, so parent must be non-null in that
     * case.
     */
    public static PoiListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.poi_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private PoiListItemBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView ivArrowRight,
            ImageView ivType, BLTextView tvDistance, BLTextView tvState, BLTextView tvSubtitle, BLTextView tvTitle,
            ImageView viewColorState) {
        this.rootView = rootView;
        this.container = container;
        this.ivArrowRight = ivArrowRight;
        this.ivType = ivType;
        this.tvDistance = tvDistance;
        this.tvState = tvState;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewColorState = viewColorState;
    }

    /**
     * Each lookup stores its ID in i before searching, so when a child is null the nested ifs fall
     * through with i holding the first missing ID. Lookups run in the order written, so if both
     * tvState and tvTitle were absent, only tvState is reported.
     */
    public static PoiListItemBinding bind(View rootView) {
        int i = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (container != null) {
            i = R.id.ivArrowRight;
            ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivArrowRight != null) {
                i = R.id.ivType;
                ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivType != null) {
                    i = R.id.tvDistance;
                    BLTextView distance = (BLTextView) ViewBindings.findChildViewById(rootView, i);
                    if (distance != null) {
                        i = R.id.tvState;
                        BLTextView state = (BLTextView) ViewBindings.findChildViewById(rootView, i);
                        if (state != null) {
                            i = R.id.tvSubtitle;
                            BLTextView tvSubtitle = (BLTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvSubtitle != null) {
                                i = R.id.tvTitle;
                                BLTextView tvTitle = (BLTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTitle != null) {
                                    i = R.id.viewColorState;
                                    ImageView viewColorState = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (viewColorState != null) {
                                        // The root is cast to ConstraintLayout only after every
                                        // child has been found; a root of another type throws
                                        // ClassCastException here.
                                        return new PoiListItemBinding((ConstraintLayout) rootView, container,
                                                ivArrowRight, ivType, distance, state, tvSubtitle, tvTitle,
                                                viewColorState);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so an absent
        // tvDistance gives a message ending in id/tvDistance.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
