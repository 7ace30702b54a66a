/*
 * Binds error content made of a Button and a message TextView, inflated directly into a caller's
 * parent. inflate adds the layout's views to the parent and then runs bind on that parent. As a
 * result, getRoot returns the parent, and both children are found within it.
 */
package eu.pelravex.vas.databinding;

import resource.LayoutIds;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class VasDefaultErrorContentBinding implements ViewBinding {
    private final View rootView;

    public final Button button;

    public final TextView message;

    private VasDefaultErrorContentBinding(View view, Button button, TextView textView) {
        this.rootView = view;
        this.button = button;
        this.message = textView;
    }

    public static VasDefaultErrorContentBinding bind(View view) {
        // The button is looked up first, then the message. id is left naming whichever lookup
        // failed, and that name goes into the exception.
        int id = WidgetIds.button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = WidgetIds.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new VasDefaultErrorContentBinding(view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static VasDefaultErrorContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Requires a parent, because the layout is attached to it rather than returned on its
            // own.
            layoutInflater.inflate(LayoutIds.vas_default_error_content, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
