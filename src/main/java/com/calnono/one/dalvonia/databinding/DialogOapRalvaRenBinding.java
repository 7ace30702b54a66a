/*
 * Wraps the inflated dialog layout in a ViewBinding. Its root must be a LinearLayout and it must
 * contain the loader view. bind checks for the loader before any object is made, and both inflate
 * overloads end in bind, so every returned instance has a non-null loaderView.
 */
package com.calnono.one.dalvonia.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.one.components.view.loader.view.OneLoaderBigPageView;
import com.calnono.one.dalvonia.DalvoniaLayoutIds;
import com.calnono.one.dalvonia.DalvoniaViewIds;

/**
 * Binding for layoutOapRalvaRen: a LinearLayout root with one required loader view.
 */
public final class DialogOapRalvaRenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final OneLoaderBigPageView loaderView;

    private DialogOapRalvaRenBinding(LinearLayout linearLayout, OneLoaderBigPageView oneLoaderBigPageView) {
        this.rootView = linearLayout;
        this.loaderView = oneLoaderBigPageView;
    }

    public static DialogOapRalvaRenBinding bind(View view) {
        // A missing loader throws NullPointerException naming the resource rather than returning
        // null. A root that is not a LinearLayout throws ClassCastException, but only after the
        // loader has been found.
        OneLoaderBigPageView oneLoaderBigPageView = (OneLoaderBigPageView) ViewBindings.findChildViewById(view, DalvoniaViewIds.oapStartLoaderView);
        if (oneLoaderBigPageView != null) {
            return new DialogOapRalvaRenBinding((LinearLayout) view, oneLoaderBigPageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(DalvoniaViewIds.oapStartLoaderView)));
    }

    public static DialogOapRalvaRenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed to LayoutInflater with attach false, so it only supplies layout
     * parameters, and adding happens below instead. When attachToParent is true, viewGroup must be
     * non-null or addView throws.
     */
    public static DialogOapRalvaRenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(DalvoniaLayoutIds.layoutOapRalvaRen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
