/*
 * Binds a split-payment form row whose root is a ConstraintLayout holding a label, a value text
 * and a FrameLayout container. inflate builds the tree from LayoutIds.itemSelveRiaFormSplitPayment
 * and delegates to bind. bind returns a binding only when all three children are found. The layout
 * field is the root itself.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * layout and rootView are the same ConstraintLayout. container is a child found by id.
 */
public final class ItemSelveRiaFormSplitPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public static ItemSelveRiaFormSplitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static ItemSelveRiaFormSplitPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemSelveRiaFormSplitPayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemSelveRiaFormSplitPaymentBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout layout,
                                                   @NonNull TextView labelText,
                                                   @NonNull FrameLayout container,
                                                   @NonNull TextView valueText) {
        this.rootView = rootView;
        this.layout = layout;
        this.labelText = labelText;
        this.container = container;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemSelveRiaFormSplitPaymentBinding bind(@NonNull View view) {
        ConstraintLayout layout = (ConstraintLayout) view;
        int viewId = ViewIds.splitPaymentLabelText;
        TextView labelText = ((TextView) ViewBindings.findChildViewById(view, viewId));
        if (labelText != null) {
            viewId = ViewIds.splitPaymentContainer;
            FrameLayout container = ((FrameLayout) ViewBindings.findChildViewById(view, viewId));
            if (container != null) {
                viewId = ViewIds.splitPaymentValueText;
                TextView valueText = ((TextView) ViewBindings.findChildViewById(view, viewId));
                if (valueText != null) {
                    // The same root object is passed for both rootView and layout.
                    return new ItemSelveRiaFormSplitPaymentBinding((ConstraintLayout) view,
                            layout,
                            labelText,
                            container,
                            valueText);
                }
            }
        }
        // Runs only on a null lookup, with viewId naming that child.
        String resource = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
