/*
 * Wraps the root ConstraintLayout of the blikcActivityBiometricAuth layout for view binding; no
 * child views are exposed, so binding only checks the root and casts it.
 */
package com.calnono.one.pl.blik.contactless.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import contactless.ContactlessLayouts;

public final class BlikcActivityBiometricAuthBinding implements ViewBinding {

    // -- KEY VARS
    private final ConstraintLayout rootView;

    public static BlikcActivityBiometricAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BlikcActivityBiometricAuthBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes the parent so layout params are resolved against it but never attaches here;
        // attaching is the addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(ContactlessLayouts.blikcActivityBiometricAuth, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    private BlikcActivityBiometricAuthBinding(
            ConstraintLayout rootView) { this.rootView = rootView; }

    public static BlikcActivityBiometricAuthBinding bind(View rootView) {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }
        else
        {
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new BlikcActivityBiometricAuthBinding((ConstraintLayout) rootView);
        }
    }

    @Override
    public ConstraintLayout getRoot() { return rootView; }
}
