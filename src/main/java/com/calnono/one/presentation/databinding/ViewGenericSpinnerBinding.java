/*
 * Inflates the LayoutIds.viewGenericSpinner layout, or wraps an inflated view, and holds its root
 * LinearLayout, an arrow ImageView and a placeholder TextView. Both inflate overloads end in bind,
 * which looks up the arrow first and then the placeholder, and throws if either is missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericSpinnerBinding implements ViewBinding {
    /**
     * bind fills this by casting the given view, so a root that is not a LinearLayout makes bind
     * throw ClassCastException.
     */
    private final LinearLayout rootView;

    public final ImageView arrow;

    public final TextView placeholder;

    private ViewGenericSpinnerBinding(LinearLayout rootView,
            ImageView arrow, TextView placeholder) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.placeholder = placeholder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGenericSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGenericSpinnerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericSpinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGenericSpinnerBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.arrow;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when no view has the id.
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
            id = Ids.placeholder;
            TextView placeholder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeholder != null) {
                return new ViewGenericSpinnerBinding((LinearLayout) rootView, arrow, placeholder);
            }
        }

        // id names the first missing view; with the arrow found but no placeholder, id equals
        // Ids.placeholder here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
