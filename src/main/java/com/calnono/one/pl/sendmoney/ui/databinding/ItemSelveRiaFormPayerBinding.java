/*
 * Binds a payer form row whose root FrameLayout contains an icon, three text views, an inner
 * ConstraintLayout and an ArrowButton. inflate builds the tree from
 * LayoutIds.itemSelveRiaFormPayer and delegates to bind, which returns a fully filled binding or
 * throws on the first missing child. The container field is the root itself, not a separate child.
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
 * The fields are declared in an order that differs from the constructor's parameters. Only the
 * constructor order matters for the positional arguments passed in bind.
 */
public final class ItemSelveRiaFormPayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ArrowButton arrowButton;
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public static ItemSelveRiaFormPayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it
     * directly.
     */
    public static ItemSelveRiaFormPayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaFormPayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaFormPayerBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView icon,
                                            @NonNull FrameLayout container,
                                            @NonNull TextView titleText,
                                            @NonNull TextView valueText,
                                            @NonNull TextView subtitleText,
                                            @NonNull ConstraintLayout layout,
                                            @NonNull ArrowButton arrowButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.layout = layout;
        this.arrowButton = arrowButton;
    }

    @NonNull
    public static ItemSelveRiaFormPayerBinding bind(@NonNull View view) {
        int viewId = ViewIds.formPayerIcon;
        ImageView icon = ((ImageView) ViewBindings.findChildViewById(view, viewId));
        if (icon != null) {
            // Here the root is cast, not looked up, so no id is assigned to viewId for this step.
            FrameLayout container = ((FrameLayout) view);
            // titleText and subtitleText come from payerPrimaryText and payerSecondaryText.
            // ItemSelveRiaPayerBinding reads the same ids into valueText and titleText, so
            // changing either id affects both bindings.
            viewId = ViewIds.payerPrimaryText;
            TextView titleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
            if (titleText != null) {
                viewId = ViewIds.formPayerValueText;
                TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                if (valueText != null) {
                    viewId = ViewIds.payerSecondaryText;
                    TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                    if (subtitleText != null) {
                        viewId = ViewIds.formPayerLayout;
                        ConstraintLayout layout = ((ConstraintLayout) ViewBindings.findChildViewById(view, viewId));
                        if (layout != null) {
                            viewId = ViewIds.formPayerArrowButton;
                            ArrowButton arrowButton = ((ArrowButton) ViewBindings.findChildViewById(view, viewId));
                            if (arrowButton != null) {
                                // The root appears twice in the arguments: as rootView and as
                                // container.
                                return new ItemSelveRiaFormPayerBinding((FrameLayout) view,
                                        icon,
                                        container,
                                        titleText,
                                        valueText,
                                        subtitleText,
                                        layout,
                                        arrowButton);
                            }
                        }
                    }
                }
            }
        }
        // For example, if formPayerLayout is absent, viewId was last set to
        // ViewIds.formPayerLayout and that name appears in the message.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
