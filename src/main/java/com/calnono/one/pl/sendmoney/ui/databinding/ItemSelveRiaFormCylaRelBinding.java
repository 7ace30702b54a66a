/*
 * Binds a form row whose root FrameLayout wraps an inner ConstraintLayout with label, value and
 * subtitle texts, an icon and an ArrowButton. inflate builds the tree from
 * LayoutIds.itemSelveRiaFormCylaRel and passes the root to bind. bind checks all six child ids
 * before constructing, so either every field is set or an exception is thrown. The container field
 * and getRoot both return the root FrameLayout.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.ui.view.button.ArrowButton;

/**
 * container and rootView are the same FrameLayout. layout is a separate ConstraintLayout found by
 * id below it.
 */
public final class ItemSelveRiaFormCylaRelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ArrowButton arrowButton;

    @NonNull
    public static ItemSelveRiaFormCylaRelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by addView, never by the inflater. A null parent together with
     * attachToParent true fails with NullPointerException.
     */
    public static ItemSelveRiaFormCylaRelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaFormCylaRel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaFormCylaRelBinding(@NonNull FrameLayout rootView,
                                                   @NonNull TextView labelText,
                                                   @NonNull ConstraintLayout layout,
                                                   @NonNull ImageView icon,
                                                   @NonNull FrameLayout container,
                                                   @NonNull TextView valueText,
                                                   @NonNull TextView subtitleText,
                                                   @NonNull ArrowButton arrowButton) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.layout = layout;
        this.icon = icon;
        this.container = container;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.arrowButton = arrowButton;
    }

    @NonNull
    public static ItemSelveRiaFormCylaRelBinding bind(@NonNull View view) {
        int viewId = ViewIds.formCylaRelLabelText;
        TextView labelText = ((TextView) ViewBindings.findChildViewById(view, viewId));
        if (labelText != null) {
            viewId = ViewIds.formCylaRelLayout;
            ConstraintLayout layout = ((ConstraintLayout) ViewBindings.findChildViewById(view, viewId));
            if (layout != null) {
                viewId = ViewIds.formCylaRelIcon;
                ImageView icon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
                if (icon != null) {
                    // The cast needs the layout's root to be a FrameLayout. Any other root type
                    // throws ClassCastException here, after three lookups have passed.
                    FrameLayout container = ((FrameLayout) view);
                    viewId = ViewIds.formCylaRelValueText;
                    TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                    if (valueText != null) {
                        viewId = ViewIds.formCylaRelSubtitleText;
                        TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                        if (subtitleText != null) {
                            viewId = ViewIds.formCylaRelArrowButton;
                            ArrowButton arrowButton = ((ArrowButton) ViewBindings.findChildViewById(view, viewId));
                            if (arrowButton != null) {
                                // The root is passed both as rootView and, through container, as a
                                // field, so both refer to one object.
                                return new ItemSelveRiaFormCylaRelBinding((FrameLayout) view,
                                        labelText,
                                        layout,
                                        icon,
                                        container,
                                        valueText,
                                        subtitleText,
                                        arrowButton);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The message names the id held in viewId at that
        // moment.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
