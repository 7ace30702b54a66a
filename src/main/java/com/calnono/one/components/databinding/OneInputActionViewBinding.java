/*
 * Binds the action-input control by inflating its layout into a caller-supplied parent and
 * resolving its text, icon and container there. The parent doubles as the binding root. bind
 * throws a NullPointerException naming the missing ID if any of the three views cannot be found.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputActionViewBinding implements ViewBinding {

    public final ConstraintLayout actionContainer;

    public final ImageView actionIcon;

    public final TextView actionText;

    private final View rootView;

    /**
     * Lookups run text, icon, container. The first null ends the chain and id names it, so a
     * missing icon reports inputActionIcon even if the container is missing too.
     */
    public static OneInputActionViewBinding bind(View rootView) {
        int id = ViewIds.inputActionText;
        TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionText != null) {
            id = ViewIds.inputActionIcon;
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon != null) {
                id = ViewIds.inputActionContainer;
                ConstraintLayout actionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (actionContainer != null) {
                    return new OneInputActionViewBinding(rootView, actionText, actionIcon, actionContainer);
                }
            }
        }
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * parent must be non-null; it both receives the inflated layout and becomes what getRoot
     * returns.
     */
    public static OneInputActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_action_view, parent);
            // bind receives the parent, not the inflater's return value, so lookups run over the
            // parent's descendants.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputActionViewBinding(View rootView, TextView actionText, ImageView actionIcon, ConstraintLayout actionContainer) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
