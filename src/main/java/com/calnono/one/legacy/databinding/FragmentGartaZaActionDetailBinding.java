/*
 * Binds a layout rooted in a ConstraintLayout that holds an image, two DebouncingButton instances,
 * a text view and a LinearLayout. bind finds each of these by id and exposes it as a public final
 * field. inflate loads the layout and delegates to bind. bind checks the five ids in a fixed order
 * and throws a NullPointerException naming the first one absent, so a binding is built only when
 * every view is present.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentGartaZaActionDetailBinding implements ViewBinding {
    @NonNull
    public final DebouncingButton firstButton;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DebouncingButton secondButton;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    private FragmentGartaZaActionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull DebouncingButton firstButton, @NonNull DebouncingButton secondButton, @NonNull TextView textView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    @NonNull
    public static FragmentGartaZaActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGartaZaActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; a true attachToParent needs a
        // non-null parent for the addView below.
        View root = inflater.inflate(LayoutIds.fragmentGartaZaActionDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentGartaZaActionDetailBinding.bind(root);
    }

    @NonNull
    public static FragmentGartaZaActionDetailBinding bind(@NonNull View rootView) {
        // Lookups run in this order: image, first button, second button, text, linear layout.
        // resId is updated before each one, so a missing second button reports gartaZaSecondButton
        // even though the image and first button were found.
        int resId;
        resId = ResourceIds.gartaZaImageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, resId);
        if (imageView != null) {
            resId = ResourceIds.gartaZaFirstButton;
            DebouncingButton firstButton = ViewBindings.findChildViewById(rootView, resId);
            if (firstButton != null) {
                resId = ResourceIds.gartaZaSecondButton;
                DebouncingButton secondButton = ViewBindings.findChildViewById(rootView, resId);
                if (secondButton != null) {
                    resId = ResourceIds.gartaZaTextView;
                    TextView textView = ViewBindings.findChildViewById(rootView, resId);
                    if (textView != null) {
                        resId = ResourceIds.gartaZaLinearLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resId);
                        if (linearLayout != null) {
                            // The root is cast, not looked up; a root that is not a
                            // ConstraintLayout throws ClassCastException here, after all lookups
                            // succeed.
                            return new FragmentGartaZaActionDetailBinding((ConstraintLayout) rootView, imageView, firstButton, secondButton, textView, linearLayout);
                        }
                    }
                }
            }
        }
        // Shared failure path for all five nested checks.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the object passed to bind, narrowed to ConstraintLayout.
        return rootView;
    }
}
