/*
 * Binds the loader dialog layout with a toolbar to typed fields. inflate creates the layout and
 * passes it to bind, which requires a ComposeView and a OneTopBar among the root's children. The
 * root LinearLayout serves as both the root and the content layout, so contentLayout and getRoot
 * return the same view.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class LoaderWithToolbarDialogBinding implements ViewBinding {
    public final ComposeView composeView;
    public final LinearLayout contentLayout;
    private final LinearLayout rootView;
    public final OneTopBar toolbar;

    public static LoaderWithToolbarDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoaderWithToolbarDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; with attachToParent true, parent must be non-null for
        // addView to succeed.
        View root = inflater.inflate(LayoutIds.loader_with_toolbar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private LoaderWithToolbarDialogBinding(LinearLayout rootView, ComposeView composeView, OneTopBar toolbar, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoaderWithToolbarDialogBinding bind(View rootView) {
        // If the compose view is missing, i still holds its ID and the exception names it; the
        // toolbar is checked only after that.
        int i = ViewIds.loader_compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
        if (composeView != null) {
            i = ViewIds.loader_toolbar;
            OneTopBar toolbar = (OneTopBar) ViewBindings.findChildViewById(rootView, i);
            if (toolbar != null) {
                // The cast comes after both children are found, so a root that is not a
                // LinearLayout fails with ClassCastException instead of the missing-view error.
                LinearLayout linearLayout = (LinearLayout) rootView;
                return new LoaderWithToolbarDialogBinding(linearLayout, composeView, toolbar, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
