/*
 * Binds the insurance item layout into final fields. The layout is a ConstraintLayout with icon,
 * title, description and value views, a details layout, an arrow, a guideline and an end space.
 * inflate creates the view from its layout resource and passes it to bind, which can also take a
 * view inflated elsewhere. bind looks up eight children in a fixed order, stops at the first
 * missing one and throws a NullPointerException naming it. The root also fills innerLayout.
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
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;


public final class ViewClassicPgInsuranceItemBinding implements ViewBinding {
    /**
     * Same object as innerLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView arrowImage;
    public final MutableAutoSizeTextView descriptionText;
    /**
     * Bound from ResourceIds.footerLayout.
     */
    public final ConstraintLayout detailsLayout;
    public final ImageView iconImage;
    /**
     * Not a child: bind passes the root here.
     */
    public final ConstraintLayout innerLayout;
    public final Guideline guideline;
    /**
     * Bound from ResourceIds.spaceEnd.
     */
    public final Space spacer;
    public final MutableAutoSizeTextView titleText;
    public final TextView valueText;

    /**
     * rootView2 becomes innerLayout, and bind passes the root for both rootView and rootView2.
     * descriptionText and titleText share a type, so swapping them still compiles but binds the
     * wrong views.
     */
    private ViewClassicPgInsuranceItemBinding(ConstraintLayout rootView, ImageView iconImage,
                                              MutableAutoSizeTextView descriptionText,
                                              MutableAutoSizeTextView titleText, TextView valueText,
                                              ConstraintLayout detailsLayout, ImageView arrowImage,
                                              ConstraintLayout rootView2, Guideline guideline, Space spacer) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.detailsLayout = detailsLayout;
        this.arrowImage = arrowImage;
        this.innerLayout = rootView2;
        this.guideline = guideline;
        this.spacer = spacer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgInsuranceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClassicPgInsuranceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. With
        // true, the inflater would return parent instead.
        View root = inflater.inflate(LayoutIds.insuranceItem, parent, false);
        // parent must be non-null here. The view is attached before bind, so it stays in parent if
        // bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgInsuranceItemBinding bind(View rootView) {
        // id holds the id of the current lookup. For example, with ResourceIds.guideline missing,
        // six lookups and the root cast pass, and the message names guideline.
        int id = ResourceIds.insuranceIcon;
        // The result is cast to ImageView on assignment, so a view of another class under this id
        // throws ClassCastException rather than failing the null check.
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = ResourceIds.insuranceDescription;
            MutableAutoSizeTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                id = ResourceIds.insuranceTitle;
                MutableAutoSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.insuranceValue;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = ResourceIds.footerLayout;
                        ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (detailsLayout != null) {
                            id = ResourceIds.arrowImage;
                            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
                            if (arrowImage != null) {
                                // The root is cast only after six children are found, and a root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                ConstraintLayout innerLayout = (ConstraintLayout) rootView;
                                id = ResourceIds.guideline;
                                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                if (guideline != null) {
                                    id = ResourceIds.spaceEnd;
                                    Space spacer = ViewBindings.findChildViewById(rootView, id);
                                    if (spacer != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        return new ViewClassicPgInsuranceItemBinding(
                                                (ConstraintLayout) rootView,
                                                iconImage,
                                                descriptionText,
                                                titleText,
                                                valueText,
                                                detailsLayout,
                                                arrowImage,
                                                innerLayout,
                                                guideline,
                                                spacer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry name, or throws
        // Resources.NotFoundException for an id the resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
