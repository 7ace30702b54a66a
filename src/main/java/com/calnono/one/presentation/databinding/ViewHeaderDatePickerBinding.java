/*
 * Inflates the LayoutIds.viewHeaderDatePicker layout, or wraps an inflated view, and holds its
 * root ConstraintLayout, two ImageViews and a title TextView. Both inflate overloads end in bind,
 * which looks up btNext, then btPrevious, then tvTitle, and throws on the first one that is
 * missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewHeaderDatePickerBinding implements ViewBinding {
    /**
     * bind fills this by casting the given view, so the root must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView btNext;

    public final ImageView btPrevious;

    public final TextView tvTitle;

    private ViewHeaderDatePickerBinding(ConstraintLayout rootView,
            ImageView btNext, ImageView btPrevious, TextView tvTitle) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.btPrevious = btPrevious;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewHeaderDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHeaderDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewHeaderDatePicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewHeaderDatePickerBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.btNext;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when no view has the id.
        ImageView btNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btNext != null) {
            id = Ids.btPrevious;
            ImageView btPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btPrevious != null) {
                id = Ids.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ViewHeaderDatePickerBinding((ConstraintLayout) rootView, btNext, btPrevious,
                            tvTitle);
                }
            }
        }

        // id names the first missing view; with both image views found but no title, id equals
        // Ids.tvTitle here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
