/*
 * Binds a scrollable vertical layout: a SaveStateScrollView root wrapping a LinearLayout looked up
 * by WidgetIds.contentLayout. Both inflate overloads funnel the detached, optionally attached view
 * into bind. bind either builds the binding or throws with the missing id's resource name.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasScrollableVeritcalLayoutBinding implements ViewBinding {

    private final SaveStateScrollView rootView;

    /**
     * LinearLayout
     */
    public final LinearLayout contentLayout;

    public static VasScrollableVeritcalLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasScrollableVeritcalLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasScrollableVeritcalLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasScrollableVeritcalLayoutBinding(SaveStateScrollView rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    public static VasScrollableVeritcalLayoutBinding bind(View rootView) {
        int viewId = WidgetIds.contentLayout;
        // Only views below the root are searched, so the root itself never matches contentLayout
        // even if it carries that id.
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (contentLayout != null) {
            // The scroll view and the inner layout are distinct objects here, unlike bindings
            // where the root doubles as a content field.
            return new VasScrollableVeritcalLayoutBinding((SaveStateScrollView) rootView, contentLayout);
        }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public SaveStateScrollView getRoot() {
        return rootView;
    }

}
