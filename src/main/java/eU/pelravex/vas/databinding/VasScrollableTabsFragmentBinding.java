/*
 * Binds the scrollable tabs fragment layout, a FrameLayout root holding a ScrollableTabsWidget.
 * The inflate overloads inflate detached, add the view to parent when attachToParent is true, and
 * call bind. bind finds the widget below the root or throws with the missing id's name.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.vas.ui.widget.ScrollableTabsWidget;

public final class VasScrollableTabsFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * ScrollableTabsWidget
     */
    public final ScrollableTabsWidget widget;


    public static VasScrollableTabsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasScrollableTabsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasScrollableTabsFragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasScrollableTabsFragmentBinding(FrameLayout rootView, ScrollableTabsWidget widget) {
        this.rootView = rootView;
        this.widget = widget;
    }

    public static VasScrollableTabsFragmentBinding bind(View rootView) {
        int viewId = WidgetIds.container;
        // The widget is found under WidgetIds.container, the same id VasQuickOrderBinding resolves
        // to a LinearLayout; this cast requires the view with that id in this layout to be a
        // ScrollableTabsWidget.
        ScrollableTabsWidget widget = (ScrollableTabsWidget) ViewBindings.findChildViewById(rootView, viewId);
        if (widget != null) {
            // A root that is not a FrameLayout fails here with ClassCastException, after the
            // lookup has succeeded.
            return new VasScrollableTabsFragmentBinding((FrameLayout) rootView, widget);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
