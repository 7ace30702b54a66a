/*
 * Wraps a small LinearLayout detail layout with two required TextViews. inflate produces the tree
 * and bind checks both children in order, constructing the holder only when each is found, so
 * callers get either a fully populated binding or an exception.
 */
package com.calnono.one.pl.qrcode.ui.databinding;

import qrcoderesources.ViewIds;
import qrcoderesources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailLayoutBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public static DetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so the call returns it rather than parent; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.detailLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DetailLayoutBinding(LinearLayout root, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DetailLayoutBinding bind(View rootView) {
        int id;
        id = ViewIds.firstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new DetailLayoutBinding((LinearLayout) rootView, firstText, secondText);
            }
        }
        // Reached when a lookup returned null; id is the one that failed, for example
        // ViewIds.secondText when only firstText exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
