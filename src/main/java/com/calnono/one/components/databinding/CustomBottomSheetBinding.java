/*
 * Binds the custom bottom sheet layout to typed fields. inflate creates the layout and calls bind,
 * which looks up the header, close button, title and icon by ID and builds the binding. A layout
 * missing any of them makes bind throw NullPointerException naming the first missing ID. The root
 * LinearLayout doubles as the content layout, so contentLayout and getRoot return the same view.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class CustomBottomSheetBinding implements ViewBinding {
    public final ImageButton closeButton;
    public final LinearLayout contentLayout;
    public final FrameLayout headerLayout;
    public final ImageView iconView;
    private final LinearLayout rootView;
    public final TextView titleView;

    public static CustomBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // attaching is done by addView below, and only when asked. If attachToParent is true,
        // parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.custom_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private CustomBottomSheetBinding(LinearLayout rootView, FrameLayout headerLayout, LinearLayout contentLayout, ImageButton closeButton, TextView titleView, ImageView iconView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CustomBottomSheetBinding bind(View rootView) {
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that was not found.
        int i = ViewIds.bottom_sheet_header;
        FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (headerLayout != null) {
            // The root is cast only after the header is found; a root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;
            i = ViewIds.bottom_sheet_close_button;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
            if (closeButton != null) {
                i = ViewIds.bottom_sheet_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (titleView != null) {
                    i = ViewIds.bottom_sheet_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconView != null) {
                        return new CustomBottomSheetBinding(linearLayout, headerLayout, linearLayout, closeButton, titleView, iconView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
