/*
 * Inflates the LayoutIds.viewGenericWhiteButtonDisabled layout, or wraps an inflated view, and
 * holds its root LinearLayout, a DebouncingButton and a divider. bind looks up the same ids as
 * ViewGenericWhiteButtonBinding, Ids.whiteButton and then Ids.divider, so the two bindings differ
 * only in the layout their inflate methods load.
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

public final class ViewGenericWhiteButtonDisabledBinding implements ViewBinding {
    /**
     * bind fills this by casting the given view, so a root that is not a LinearLayout makes bind
     * throw ClassCastException.
     */
    private final LinearLayout rootView;

    public final DebouncingButton button;

    public final View divider;

    private ViewGenericWhiteButtonDisabledBinding(LinearLayout rootView,
            DebouncingButton button, View divider) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGenericWhiteButtonDisabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGenericWhiteButtonDisabledBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; the view is added below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericWhiteButtonDisabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewGenericWhiteButtonDisabledBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.whiteButton;
        DebouncingButton button = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = Ids.divider;
            // The divider is kept as a plain View with no cast, so a view of any class with this
            // id satisfies bind.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new ViewGenericWhiteButtonDisabledBinding((LinearLayout) rootView, button, divider);
            }
        }

        // id names the first missing view; if the button is found but the divider is not, id
        // equals Ids.divider here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
