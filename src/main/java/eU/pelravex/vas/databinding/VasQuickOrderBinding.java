/*
 * Wraps the quick order layout, whose root is a SaveStateScrollView holding a LinearLayout found
 * under WidgetIds.container. Both inflate overloads inflate the layout detached, add it to the
 * parent if asked, and hand it to bind. bind looks up the container and either builds the binding
 * or throws with the missing id's name.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

/**
 * Quick order page for VAS
 */
public final class VasQuickOrderBinding implements ViewBinding {
    private final SaveStateScrollView rootView;

    /**
     * The root scroll view
     */
    public final SaveStateScrollView orderScrollView;

    /**
     * Quick order container
     */
    public final LinearLayout orderContainer;


    public static VasQuickOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasQuickOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout parameters while the
        // attachToParent flag alone decides attachment; a true flag requires a non-null parent.
        View root = inflater.inflate(LayoutIds2.vasQuickOrder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasQuickOrderBinding(SaveStateScrollView rootScrollView,
                                 LinearLayout orderContainer, SaveStateScrollView orderScrollView) {
        this.rootView = rootScrollView;
        this.orderContainer = orderContainer;
        this.orderScrollView = orderScrollView;
    }


    public static VasQuickOrderBinding bind(View view) {
        int resourceId = WidgetIds.container;
        LinearLayout orderContainer = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
        if (orderContainer != null) {
            // The same root fills both rootView and orderScrollView, so getRoot() and
            // orderScrollView return one object; a root of another type fails this cast with
            // ClassCastException.
            return new VasQuickOrderBinding((SaveStateScrollView) view, orderContainer, (SaveStateScrollView) view);
        }
        String message = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    @Override
    public SaveStateScrollView getRoot() {
        return rootView;
    }

}
