/*
 * Binds one home-options row by inflating its layout and resolving six required children by ID
 * into final fields. inflate always hands the freshly inflated root to bind, so no binding exists
 * with unresolved views. The row's root must itself be a ConstraintLayout, because bind casts it
 * and stores that one object both as the binding root and as containerLayout. If any child is
 * absent, bind fails at once with an exception that names the missing ID.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneHomeOptionsViewItemBinding implements ViewBinding {

    /**
     * Same object as the one getRoot returns; both come from the single cast of the root view in
     * bind.
     */
    public final ConstraintLayout containerLayout;

    /**
     * A child of the root found by ID, unlike containerLayout, which is the root itself.
     */
    public final ConstraintLayout contentLayout;

    private final ConstraintLayout rootLayout;

    public final AppCompatImageView optionArrow;

    public final AppCompatImageView optionIcon;

    public final View optionSeparator;

    public final AppCompatTextView optionSubtitle;

    public final AppCompatTextView optionTitle;

    public static OneHomeOptionsViewItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params are not resolved against any parent
        // and the row stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    public static OneHomeOptionsViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout params and attaching is done
        // separately below; a true attachToParent therefore needs a non-null parent for addView.
        View root = inflater.inflate(LayoutIds.one_home_options_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants and returns null when nothing
     * matches. The checks are nested in a fixed order, so the first missing view stops the chain,
     * and id always holds the ID being looked up. For example, if only the icon is absent, the
     * content and separator lookups succeed, id becomes homeOptionIcon, and the thrown message
     * carries that resource name.
     */
    public static OneHomeOptionsViewItemBinding bind(View rootView) {
        int id = ViewIds.homeOptionContent;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            // The cast happens only after the content child is found; a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = ViewIds.homeOptionSeparator;
            View optionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (optionSeparator != null) {
                id = ViewIds.homeOptionIcon;
                AppCompatImageView optionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (optionIcon != null) {
                    id = ViewIds.homeOptionTitle;
                    AppCompatTextView optionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (optionTitle != null) {
                        id = ViewIds.homeOptionSubtitle;
                        AppCompatTextView optionSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (optionSubtitle != null) {
                            id = ViewIds.homeOptionArrow;
                            AppCompatImageView optionArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (optionArrow != null) {
                                // The root is passed as both the first and third arguments, which
                                // fills rootLayout and containerLayout with the same view.
                                return new OneHomeOptionsViewItemBinding(containerLayout, contentLayout, containerLayout, optionSeparator, optionIcon, optionTitle, optionSubtitle, optionArrow);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // the readable name used in the message.
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    private OneHomeOptionsViewItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ConstraintLayout containerLayout, View optionSeparator, AppCompatImageView optionIcon, AppCompatTextView optionTitle, AppCompatTextView optionSubtitle, AppCompatImageView optionArrow) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.optionSeparator = optionSeparator;
        this.optionIcon = optionIcon;
        this.optionTitle = optionTitle;
        this.optionSubtitle = optionSubtitle;
        this.optionArrow = optionArrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
