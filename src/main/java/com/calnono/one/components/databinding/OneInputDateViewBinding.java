/*
 * Binds the date-input control by inflating its layout into a caller-supplied parent and resolving
 * four children there: an outer container, an inner input container, an icon and the date text.
 * All four are required. The parent, not a view from the layout, becomes the binding root.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputDateViewBinding implements ViewBinding {

    public final LinearLayout dateContainer;

    public final ImageView dateIcon;

    /**
     * A separate view from dateContainer; both are LinearLayouts, and each must be present for
     * bind to succeed.
     */
    public final LinearLayout dateInputContainer;

    public final AppCompatTextView dateText;

    private final View rootView;

    /**
     * Lookups run outer container, inner container, icon, text. For instance, a layout lacking
     * only dateText passes three checks, id becomes dateText, and the exception names it.
     */
    public static OneInputDateViewBinding bind(View rootView) {
        int id = ViewIds.dateContainer;
        LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dateContainer != null) {
            id = ViewIds.dateInputContainer;
            LinearLayout dateInputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateInputContainer != null) {
                id = ViewIds.dateIcon;
                ImageView dateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (dateIcon != null) {
                    id = ViewIds.dateText;
                    AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        return new OneInputDateViewBinding(rootView, dateContainer, dateInputContainer, dateIcon, dateText);
                    }
                }
            }
        }
        String idResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idResourceName));
    }

    /**
     * A null parent is rejected with the message "parent" before the layout is inflated.
     */
    public static OneInputDateViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.one_input_date_view, parent);
            // Because the parent is bound, getRoot returns the caller's ViewGroup.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    private OneInputDateViewBinding(View rootView, LinearLayout dateContainer, LinearLayout dateInputContainer, ImageView dateIcon, AppCompatTextView dateText) {
        this.rootView = rootView;
        this.dateContainer = dateContainer;
        this.dateInputContainer = dateInputContainer;
        this.dateIcon = dateIcon;
        this.dateText = dateText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
