/*
 * Binds the custom checkbox view's checkbox, title and subtitle into typed fields. inflate adds
 * the layout's views directly into a required parent and then binds that parent, so the root of
 * the binding is the parent itself. bind throws NullPointerException naming the first of the three
 * IDs it cannot find.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class CustomCheckboxViewBinding implements ViewBinding {
    public final CheckBox checkBox;
    private final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    private CustomCheckboxViewBinding(View rootView, CheckBox checkBox, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CustomCheckboxViewBinding bind(View rootView) {
        int i = ViewIds.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
        if (checkBox != null) {
            i = ViewIds.checkbox_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (titleView != null) {
                i = ViewIds.checkbox_subtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (subtitleView != null) {
                    return new CustomCheckboxViewBinding(rootView, checkBox, titleView, subtitleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CustomCheckboxViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to the non-null parent. The new children land
            // inside it, and bind searches from the parent, not from a separate inflated view.
            inflater.inflate(LayoutIds.custom_checkbox_view, parent);
            return bind(parent);
        }
        // A null parent is rejected before anything is inflated.
        throw new NullPointerException("parent");
    }
}
