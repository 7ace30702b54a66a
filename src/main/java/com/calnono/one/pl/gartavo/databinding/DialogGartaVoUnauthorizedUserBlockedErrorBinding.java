/*
 * Binds the GartaVo dialog layout shown when the user is blocked: an icon image and a title and
 * description text view inside a ConstraintLayout root. inflate loads the layout and hands the
 * root to bind. bind checks the three children in order and throws as soon as one is missing. The
 * views are then read through the public final fields, and the root through getRoot().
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

public final class DialogGartaVoUnauthorizedUserBlockedErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView description;

    /**
     * Private, so every instance comes from bind after all three views have been found non-null.
     */
    private DialogGartaVoUnauthorizedUserBlockedErrorBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogGartaVoUnauthorizedUserBlockedErrorBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach; the root gets no layout params derived from a
        // parent.
        return DialogGartaVoUnauthorizedUserBlockedErrorBinding.inflate(inflater, null, false);
    }

    public static DialogGartaVoUnauthorizedUserBlockedErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView does it only when attachToParent is
        // true; a null parent in that case throws NullPointerException.
        View root = inflater.inflate(LayoutIds.dialogGartaVoUnauthorizedUserBlockedError, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogGartaVoUnauthorizedUserBlockedErrorBinding.bind(root);
    }

    public static DialogGartaVoUnauthorizedUserBlockedErrorBinding bind(View rootView) {
        // The lookups run icon, then userBlockedTitle, then userBlockedDescription, and id always
        // holds the one being tried. For example, a layout that lacks only the description leaves
        // id at ViewIds.userBlockedDescription for the error message.
        int id = ViewIds.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.userBlockedTitle;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.userBlockedDescription;
                AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
                    return new DialogGartaVoUnauthorizedUserBlockedErrorBinding((ConstraintLayout)rootView, icon, title, description);
                }
            }
        }
        // Reached only after a failed lookup; the resource name of the missing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
