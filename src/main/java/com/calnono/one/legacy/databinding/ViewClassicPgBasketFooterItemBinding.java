/*
 * Binds the basket footer item layout into final fields. The layout is a ConstraintLayout holding
 * an icon, a label, two blurred amount views, a barrier and a left separator. inflate creates the
 * view from its layout resource and delegates to bind. bind finds six children in a fixed order
 * and throws a NullPointerException naming the first one missing.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewClassicPgBasketFooterItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BlurTextView amountBlur;
    /**
     * Bound from ResourceIds.amountBarrier.
     */
    public final Barrier barrier;
    public final ImageView icon;
    /**
     * Same object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout layout;
    public final TextView label;
    /**
     * Declared as a plain View, so a view of any class under ResourceIds.leftSeparator binds.
     */
    public final View leftSeparator;
    public final BlurTextView secondaryAmountBlur;

    private ViewClassicPgBasketFooterItemBinding(ConstraintLayout rootView, ImageView icon,
                                                 TextView label, BlurTextView amountBlur, Barrier barrier,
                                                 BlurTextView secondaryAmountBlur, ConstraintLayout layout,
                                                 View leftSeparator) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.amountBlur = amountBlur;
        this.barrier = barrier;
        this.secondaryAmountBlur = secondaryAmountBlur;
        this.layout = layout;
        this.leftSeparator = leftSeparator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgBasketFooterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The view is added to parent before
     * bind, so a failing bind leaves it attached.
     */
    public static ViewClassicPgBasketFooterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.basketFooterItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgBasketFooterItemBinding bind(View rootView) {
        // Lookup order is icon, label, amount, amountBarrier, secondaryAmount, leftSeparator, and
        // id keeps the one being tried. For example, with the barrier missing, the message names
        // ResourceIds.amountBarrier.
        int id = ResourceIds.icon;
        // The result is cast to ImageView on assignment, so a view of another class under this id
        // throws ClassCastException instead of failing the null check.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = ResourceIds.amount;
                BlurTextView amountBlur = ViewBindings.findChildViewById(rootView, id);
                if (amountBlur != null) {
                    id = ResourceIds.amountBarrier;
                    Barrier barrier = ViewBindings.findChildViewById(rootView, id);
                    if (barrier != null) {
                        id = ResourceIds.secondaryAmount;
                        BlurTextView secondaryAmountBlur = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryAmountBlur != null) {
                            // The root is cast only after the first five children are found, and a
                            // root that is not a ConstraintLayout throws ClassCastException here.
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            id = ResourceIds.leftSeparator;
                            View leftSeparator = ViewBindings.findChildViewById(rootView, id);
                            if (leftSeparator != null) {
                                return new ViewClassicPgBasketFooterItemBinding(
                                        (ConstraintLayout) rootView,
                                        icon,
                                        label,
                                        amountBlur,
                                        barrier,
                                        secondaryAmountBlur,
                                        layout,
                                        leftSeparator);
                            }
                        }
                    }
                }
            }
        }
        // Builds the error text from the id of the lookup that failed. getResourceName throws
        // Resources.NotFoundException for an id the root's resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
