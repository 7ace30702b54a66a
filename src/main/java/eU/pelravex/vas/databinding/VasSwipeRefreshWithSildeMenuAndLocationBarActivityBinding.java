/*
 * Binds an activity layout whose root is a DrawerLayout holding a swipe-to-refresh container. bind
 * reuses the root view itself as the drawerLayout field, so root and drawerLayout are always the
 * same object, and only the swipe refresh layout is searched for by id. If that child is absent, a
 * NullPointerException carries its resource name. Otherwise the private constructor stores the
 * views, and getRoot returns the drawer.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FixedSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only shapes the layout params. An
    // attachToParent of true then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_swipe_refresh_with_silde_menu_and_location_bar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so the layout must have a DrawerLayout at its top;
      // otherwise this throws ClassCastException before any id check runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = WidgetIds.swipe_refresh_layout;
      FixedSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding((DrawerLayout) rootView, drawerLayout,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSwipeRefreshWithSildeMenuAndLocationBarActivityBinding(@NonNull DrawerLayout root,
      @NonNull DrawerLayout drawerLayout, @NonNull FixedSwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }
}
