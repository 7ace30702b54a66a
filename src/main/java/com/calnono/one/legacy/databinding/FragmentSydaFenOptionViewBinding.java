/*
 * Binds a FrameLayout-rooted layout with a RelativeLayout, an ImageView, a RecyclerView, a
 * NestedScrollView and an untyped View. bind looks up the five by id in that order and throws a
 * NullPointerException naming the first absent id. Only when all five are found is the root cast
 * and the binding built. inflate loads the layout and delegates to bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSydaFenOptionViewBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Held as a plain View, so a view of any type under optionView passes the lookup.
     */
    @NonNull
    public final View view;

    private FragmentSydaFenOptionViewBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull View view) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.view = view;
    }

    @NonNull
    public static FragmentSydaFenOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSydaFenOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout params; attaching it is done separately and needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentSydaFenOptionView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentSydaFenOptionViewBinding.bind(root);
    }

    @NonNull
    public static FragmentSydaFenOptionViewBinding bind(@NonNull View rootView) {
        // resId tracks the lookup in progress; with relativeLayout and imageView found but the
        // RecyclerView absent, the error names optionRecyclerView.
        int resId;
        resId = ResourceIds.optionRelativeLayout;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, resId);
        if (relativeLayout != null) {
            resId = ResourceIds.optionImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, resId);
            if (imageView != null) {
                resId = ResourceIds.optionRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, resId);
                if (recyclerView != null) {
                    resId = ResourceIds.optionNestedScrollView;
                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, resId);
                    if (nestedScrollView != null) {
                        resId = ResourceIds.optionView;
                        View view = ViewBindings.findChildViewById(rootView, resId);
                        if (view != null) {
                            // The root must be a FrameLayout or this cast throws
                            // ClassCastException; arguments follow the constructor's order, not
                            // the field declaration order.
                            return new FragmentSydaFenOptionViewBinding((FrameLayout) rootView, relativeLayout, imageView, recyclerView, nestedScrollView, view);
                        }
                    }
                }
            }
        }
        // Shared failure path for all five nested checks; resId is the id that came back null.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
