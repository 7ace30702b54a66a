/*
 * Binds the dialog layout that hosts a single ComposeView, exposing it so callers can set Compose
 * content on it. Both inflate overloads inflate the layout and then call bind. bind builds the
 * object only if the ComposeView is present, so composeView is never null on a returned binding.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

/**
 * Binding for layoutOneRalvaRen: a LinearLayout root hosting one required ComposeView.
 */
public final class DialogOneRalvaRenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ComposeView composeView;

    private DialogOneRalvaRenBinding(LinearLayout linearLayout, ComposeView composeView) {
        this.rootView = linearLayout;
        this.composeView = composeView;
    }

    public static DialogOneRalvaRenBinding bind(View view) {
        // A failed lookup ends in a NullPointerException whose message carries the resource name.
        // A view of another type at this ID fails the cast with ClassCastException.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, DalvoniaViewIds.oneStartComposeView);
        if (composeView != null) {
            return new DialogOneRalvaRenBinding((LinearLayout) view, composeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(DalvoniaViewIds.oneStartComposeView)));
    }

    /**
     * This passes no parent and attach false, so the root is left detached and gets no layout
     * parameters from a parent.
     */
    public static DialogOneRalvaRenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOneRalvaRenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null, because the adding is done by
        // addView after inflation and not by the inflater.
        View root = layoutInflater.inflate(DalvoniaLayoutIds.layoutOneRalvaRen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
