/*
 * Inflates or wraps a layout whose root must be a ConstraintLayout and binds a RecyclerView and a
 * separator View found beneath it. Both inflate overloads delegate to bind, the only caller of the
 * private constructor, so a returned binding never holds a null view.
 */
package com.calnono.one.lorroren.ui.databinding;

import lorroren.BeanDefinition2;
import lorroren.StringLoader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentConfigLorroRenBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Refers to the same object as rootLayout, because bind passes the root view for both.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final View separatorView;

    public static FragmentConfigLorroRenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfigLorroRenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching but lets parent supply layout parameters;
        // addView below does the attaching, so parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(StringLoader.fragmentConfigLorroRen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentConfigLorroRenBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView recyclerView, View separatorView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentConfigLorroRenBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException instead of the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // Holds the ID of the lookup in progress; if the RecyclerView is found but the separator
        // is not, the message names configSeparatorView.
        int resourceId = BeanDefinition2.configRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, resourceId);
        if (recyclerView != null) {
            resourceId = BeanDefinition2.configSeparatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, resourceId);
            if (separatorView != null) {
                return new FragmentConfigLorroRenBinding(contentLayout, contentLayout, recyclerView, separatorView);
            }
        }
        String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
