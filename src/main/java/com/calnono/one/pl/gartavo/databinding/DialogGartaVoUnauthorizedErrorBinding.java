/*
 * Binds the views of the GartaVo unauthorized error dialog layout: an icon image and a title and
 * description text view under a ConstraintLayout root. inflate loads the layout and passes the
 * root to bind. bind looks up each required child by ID and throws as soon as one is absent.
 * Callers reach the views through the public final fields and the root through getRoot().
 */
package com.calnono.one.pl.gartavo.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.drawables.LayoutIds;
import resources.ViewIds;

public final class DialogGartaVoUnauthorizedErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView description;

    /**
     * Private, so instances come only from bind, which has already checked that all three views
     * are non-null.
     */
    private DialogGartaVoUnauthorizedErrorBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogGartaVoUnauthorizedErrorBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root gets no layout params derived from a
        // parent.
        return DialogGartaVoUnauthorizedErrorBinding.inflate(inflater, null, false);
    }

    public static DialogGartaVoUnauthorizedErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself; addView below attaches it
        // only on request. parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.dialogGartaVoUnauthorizedError, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogGartaVoUnauthorizedErrorBinding.bind(root);
    }

    public static DialogGartaVoUnauthorizedErrorBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it names the first missing view. For
        // example, if the icon is found but unauthorizedTitle is absent, id stays
        // ViewIds.unauthorizedTitle and the message names that resource.
        int id = ViewIds.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.unauthorizedTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.unauthorizedDescription;
                AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    // The cast assumes the layout root is a ConstraintLayout; any other root type
                    // throws ClassCastException.
                    return new DialogGartaVoUnauthorizedErrorBinding((ConstraintLayout)rootView, icon, title, description);
                }
            }
        }
        // Reached only when a lookup returned null; turns the failing ID into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
