/*
 * Binds the events activity layout: a CoordinatorLayout root that also serves as the coordinator,
 * a FrameLayout container and a FixedSwipeRefreshLayout. The inflate overloads create the layout,
 * attach it only when asked, and call bind. bind casts the root first, then checks the container
 * and the refresh layout in that order, throwing with the resource name of the first one missing.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasMainEventsActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * References the root view itself, so getRoot and coordinator return the same object.
   */
  public final CoordinatorLayout coordinator;

  public final FrameLayout container;

  public final FixedSwipeRefreshLayout refreshLayout;

  public static VasMainEventsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMainEventsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_main_events_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMainEventsActivityBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FrameLayout container, FixedSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VasMainEventsActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      FixedSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new VasMainEventsActivityBinding((CoordinatorLayout) rootView, coordinator, container, refreshLayout);
    }
    // id is container when that lookup failed, otherwise refresh_layout. The refresh layout is
    // never checked if the container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
