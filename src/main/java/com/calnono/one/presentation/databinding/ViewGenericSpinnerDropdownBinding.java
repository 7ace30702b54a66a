/*
 * Inflates the LayoutIds.viewGenericSpinnerDropdown layout, or wraps an inflated view, and holds
 * its root LinearLayout, a divider and a CheckedTextView. Both inflate overloads end in bind,
 * which looks up the divider first and then the text view, and throws if either is missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericSpinnerDropdownBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * bind fills this from the child with id Ids.spinnerDivider, kept as a plain View with no
     * cast.
     */
    public final View divider;

    public final CheckedTextView text1;

    private ViewGenericSpinnerDropdownBinding(LinearLayout rootView,
            View divider, CheckedTextView text1) {
        this.rootView = rootView;
        this.divider = divider;
        this.text1 = text1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGenericSpinnerDropdownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGenericSpinnerDropdownBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericSpinnerDropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGenericSpinnerDropdownBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.spinnerDivider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = Ids.text1;
            // The cast throws ClassCastException if the view with id Ids.text1 is not a
            // CheckedTextView.
            CheckedTextView text1 = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 != null) {
                return new ViewGenericSpinnerDropdownBinding((LinearLayout) rootView, divider, text1);
            }
        }

        // id names the first missing view; with the divider found but no text1, id equals
        // Ids.text1 here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
