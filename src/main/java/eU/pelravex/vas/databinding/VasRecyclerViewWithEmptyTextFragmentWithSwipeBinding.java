/*
 * Binds the swipe-refresh variant of the RecyclerView-with-empty-text layout and exposes its
 * FixedSwipeRefreshLayout child. Inflation creates the view detached, attaches it to parent on
 * request, and passes it to bind. bind requires the swipe-refresh child to exist below the
 * FrameLayout root and otherwise throws with the missing resource name.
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

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

/**
 * RecyclerView + EmptyText + SwipeRefreshLayout
 */
public final class VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FixedSwipeRefreshLayout swipeRefresh;


    public static VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.vasRecyclerViewWithEmptyTextFragmentWithSwipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding(FrameLayout rootView,
                                                                 FixedSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
    }

    public static VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding bind(View rootView) {
        int viewId = WidgetIds.swipeRefresh;
        // findChildViewById searches the root's descendants, not the root itself. It yields null
        // when the root is not a ViewGroup, so both cases end in the exception below.
        FixedSwipeRefreshLayout swipeRefresh = (FixedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (swipeRefresh == null) {
            // getResourceName returns the full package:type/entry name of the id, and the message
            // carries it so the missing view can be identified.
            String missingId = rootView.getResources()
                    .getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The FrameLayout cast runs only after the child is found, so a wrong root type surfaces
        // as ClassCastException rather than a missing-view error.
        return new VasRecyclerViewWithEmptyTextFragmentWithSwipeBinding((FrameLayout) rootView, swipeRefresh);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
