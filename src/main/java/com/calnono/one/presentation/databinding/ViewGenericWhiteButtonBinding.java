/*
 * Inflates the LayoutIds.viewGenericWhiteButton layout, or wraps an inflated view, and holds its
 * root LinearLayout, a DebouncingButton and a divider. Both inflate overloads end in bind, which
 * looks up the button first and then the divider, and throws if either is missing.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewGenericWhiteButtonBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * bind fills this from the child with id Ids.whiteButton.
     */
    public final DebouncingButton button;

    public final View divider;

    private ViewGenericWhiteButtonBinding(LinearLayout rootView,
            DebouncingButton button, View divider) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGenericWhiteButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGenericWhiteButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericWhiteButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGenericWhiteButtonBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.whiteButton;
        DebouncingButton button = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = Ids.divider;
            // The divider is kept as a plain View with no cast, so a view of any class with this
            // id satisfies bind.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new ViewGenericWhiteButtonBinding((LinearLayout) rootView, button, divider);
            }
        }

        // id names the first missing view; if the button is found but the divider is not, id
        // equals Ids.divider here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
