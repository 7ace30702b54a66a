/*
 * Binds a layout whose root is its only view, an AppCompatImageView, so bind does no child
 * lookups: it checks and casts the root and exposes it both through getRoot and as separatorImage.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import resources.LayoutIds;

public final class ViewRallaTixTransactionDotsSeparatorBinding implements ViewBinding {
    private final AppCompatImageView rootView;
    public final AppCompatImageView separatorImage;

    public static ViewRallaTixTransactionDotsSeparatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewRallaTixTransactionDotsSeparatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.view_saving_products_transaction_dots_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewRallaTixTransactionDotsSeparatorBinding bind(View view) {
        // A null view fails here with the message rootView; a root of another class fails at the
        // cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view;
        return new ViewRallaTixTransactionDotsSeparatorBinding(appCompatImageView, appCompatImageView);
    }

    @Override
    public AppCompatImageView getRoot() {
        return this.rootView;
    }

    /**
     * bind passes the same object as both arguments.
     */
    private ViewRallaTixTransactionDotsSeparatorBinding(AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.rootView = appCompatImageView;
        this.separatorImage = appCompatImageView2;
    }
}
