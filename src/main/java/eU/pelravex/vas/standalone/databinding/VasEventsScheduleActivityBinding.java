/*
 * Binds the events schedule screen: a CoordinatorLayout root holding a content frame and a
 * swipe-to-refresh container. inflate creates the tree and delegates to bind. bind casts the root,
 * which is also exposed as coordinatorLayout, then finds the content frame and the refresh layout
 * in that order. The instance is built only when both children exist. Otherwise bind throws with
 * the first missing view's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasEventsScheduleActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as the private root; bind passes the cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Typed as the app's own swipe-refresh subclass, so bind needs the view with this id to be that
   * class.
   */
  @NonNull
  public final FixedSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static VasEventsScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventsScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the returned root is the coordinator, not the
    // parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.vasEventsScheduleActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventsScheduleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Content frame first: if both children are missing, the error names contentFrame.
      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      FixedSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new VasEventsScheduleActivityBinding((CoordinatorLayout) rootView, coordinatorLayout,
          contentFrame, swipeRefreshLayout);
    }
    // id still holds whichever lookup broke the block, and its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventsScheduleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout contentFrame,
      @NonNull FixedSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentFrame = contentFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
