/*
 * Binds an activity layout whose root is a FixedSwipeRefreshLayout wrapping a SaveStateScrollView.
 * inflate creates the view detached, attaches it to parent when asked and passes it to bind. bind
 * looks up the scroll view below the root, then builds the binding with the root cast to the
 * swipe-refresh type.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasSwipeRefreshWithScrollviewActivityBinding implements ViewBinding {
    private final FixedSwipeRefreshLayout rootView;

    /**
     * SaveStateScrollView
     */
    public final SaveStateScrollView scrollView;


    /**
     * Holds the same object as rootView; the constructor receives the cast root for both.
     */
    public final FixedSwipeRefreshLayout contentSwipeRefresh;

    public static VasSwipeRefreshWithScrollviewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasSwipeRefreshWithScrollviewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasSwipeRefreshWithScrollviewActivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasSwipeRefreshWithScrollviewActivityBinding(FixedSwipeRefreshLayout rootView,
                                                         SaveStateScrollView scrollView, FixedSwipeRefreshLayout contentSwipeRefresh) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentSwipeRefresh = contentSwipeRefresh;
    }

    public static VasSwipeRefreshWithScrollviewActivityBinding bind(View rootView) {
        int viewId = WidgetIds.scrollView;
        // The scroll view must be a descendant found by WidgetIds.scrollView; when it is absent,
        // the method throws with that id's resource name.
        SaveStateScrollView scrollView = (SaveStateScrollView) ViewBindings.findChildViewById(rootView, viewId);
        if (scrollView != null) {
            // The root is cast twice to the same type, once per field; a root that is not a
            // FixedSwipeRefreshLayout throws ClassCastException here.
            return new VasSwipeRefreshWithScrollviewActivityBinding((FixedSwipeRefreshLayout) rootView,
                    scrollView, (FixedSwipeRefreshLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FixedSwipeRefreshLayout getRoot() {
        return rootView;
    }

}
