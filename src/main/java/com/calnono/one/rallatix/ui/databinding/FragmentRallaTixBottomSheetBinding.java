/*
 * Binds the bottom sheet layout, rooted at a NestedScrollView, to its title and description text
 * views. inflate creates the tree and attaches it to viewGroup only when z is true. It then passes
 * the tree to bind, which resolves the title first and then the description, throwing if either is
 * absent.
 */
package com.calnono.one.rallatix.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import resources.LayoutIds;
import app.resources12.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentRallaTixBottomSheetBinding implements ViewBinding {
    private final NestedScrollView root;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static FragmentRallaTixBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentRallaTixBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragmentRallaTixBottomSheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private FragmentRallaTixBottomSheetBinding(NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = nestedScrollView;
        this.titleText = appCompatTextView;
        this.descriptionText = appCompatTextView2;
    }

    @Override // viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.root;
    }

    public static FragmentRallaTixBottomSheetBinding bind(View view) {
        // i holds the id being looked up. The title is checked before the description, so when
        // both are missing only the title id is reported.
        int i = ResourceIds.bottomSheetTitleText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            int i2 = ResourceIds.bottomSheetDescriptionText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView2 != null) {
                // The root is cast only after both children are found. The cast fails with
                // ClassCastException if the layout root is not a NestedScrollView.
                return new FragmentRallaTixBottomSheetBinding((NestedScrollView) view, appCompatTextView, appCompatTextView2);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
