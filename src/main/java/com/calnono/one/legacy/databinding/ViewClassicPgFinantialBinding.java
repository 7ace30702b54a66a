/*
 * Binds the financial layout into final fields. The layout is a ConstraintLayout with an icon and
 * a guideline, two labels and two blurred value views. inflate builds the view from its layout
 * resource and hands it to bind. bind finds the six children in order and throws a
 * NullPointerException naming the first one missing. No public field refers to the root, so it is
 * reachable only through getRoot.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import es.landatec.apps.mobile.android.views.BlurTextView;

public final class ViewClassicPgFinantialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView firstLabel;
    public final BlurTextView firstValueBlur;
    /**
     * Bound from ResourceIds.iconGuideline, the first lookup in bind.
     */
    public final Guideline guideline;
    /**
     * Bound from ResourceIds.finantialIcon.
     */
    public final ImageView icon;
    public final TextView secondLabel;
    public final BlurTextView secondValueBlur;

    /**
     * Parameter order differs from field order. bind passes the views in lookup order, which
     * matches this signature.
     */
    private ViewClassicPgFinantialBinding(ConstraintLayout rootView, Guideline guideline,
                                          ImageView icon, BlurTextView firstValueBlur,
                                          BlurTextView secondValueBlur, TextView firstLabel,
                                          TextView secondLabel) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.icon = icon;
        this.firstValueBlur = firstValueBlur;
        this.secondValueBlur = secondValueBlur;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewClassicPgFinantialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The view is attached before bind, so it
     * remains in parent if bind throws.
     */
    public static ViewClassicPgFinantialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.finantial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClassicPgFinantialBinding bind(View rootView) {
        // id follows each lookup. For example, if ResourceIds.firstLabel is missing, the first
        // four lookups pass and the message names firstLabel.
        int id = ResourceIds.iconGuideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ResourceIds.finantialIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ResourceIds.firstValue;
                // firstValueBlur and secondValueBlur share a type, as do the two labels, so
                // swapping their ids or constructor arguments would still compile.
                BlurTextView firstValueBlur = ViewBindings.findChildViewById(rootView, id);
                if (firstValueBlur != null) {
                    id = ResourceIds.secondValue;
                    BlurTextView secondValueBlur = ViewBindings.findChildViewById(rootView, id);
                    if (secondValueBlur != null) {
                        id = ResourceIds.firstLabel;
                        TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
                        if (firstLabel != null) {
                            id = ResourceIds.secondLabel;
                            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
                            if (secondLabel != null) {
                                // The root is cast only here, after all six children are found, so
                                // a root that is not a ConstraintLayout throws ClassCastException
                                // instead of a missing-view error.
                                return new ViewClassicPgFinantialBinding(
                                        (ConstraintLayout) rootView,
                                        guideline,
                                        icon,
                                        firstValueBlur,
                                        secondValueBlur,
                                        firstLabel,
                                        secondLabel);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
