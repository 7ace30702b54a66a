/*
 * Inflates the LayoutIds.viewGenericEmptyList layout, or wraps a view that is already inflated,
 * and exposes its root ConstraintLayout plus one image child and two text children as final
 * fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance holds non-null views. bind looks up the children in a fixed order
 * and throws on the first one it cannot find.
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

public final class ViewGenericEmptyListBinding implements ViewBinding {
    /**
     * bind fills this by casting the given view, so the root must itself be a ConstraintLayout or
     * bind throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView4;

    public final TextView title;

    public final TextView message;

    private ViewGenericEmptyListBinding(ConstraintLayout rootView,
                                        ImageView imageView4,
                                        TextView title,
                                        TextView message) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.title = title;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewGenericEmptyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ViewGenericEmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // adding the view; the view is added on the next line only when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.viewGenericEmptyList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ViewGenericEmptyListBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message
        int id = Ids.imageView4;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when no view has the id.
        ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView4 != null) {
            id = Ids.title;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = Ids.message;
                TextView message = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    return new ViewGenericEmptyListBinding((ConstraintLayout) rootView, imageView4, title, message);
                }
            }
        }

        // id still holds the last id tried, so the message names the first missing view; with
        // imageView4 and title found but message absent, id equals Ids.message here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
