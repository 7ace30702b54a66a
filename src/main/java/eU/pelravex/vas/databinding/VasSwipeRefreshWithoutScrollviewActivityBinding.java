/*
 * Binds a layout whose root is a swipe refresh layout holding a FrameLayout. bind looks up only
 * the FrameLayout by id; the swipeRefreshLayout field is the root itself, so it and getRoot return
 * the same object. A missing FrameLayout raises NullPointerException with its resource name. Both
 * inflate overloads go through bind, so every entry point applies the same check.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public final class VasSwipeRefreshWithoutScrollviewActivityBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FixedSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public static VasSwipeRefreshWithoutScrollviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSwipeRefreshWithoutScrollviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attachToRoot is false. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vas_swipe_refresh_without_scrollview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSwipeRefreshWithoutScrollviewActivityBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = WidgetIds.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast only after the FrameLayout check has passed, so a root of the wrong type
      // fails here with ClassCastException, not with the missing-id message.
      FixedSwipeRefreshLayout swipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      return new VasSwipeRefreshWithoutScrollviewActivityBinding((FixedSwipeRefreshLayout) rootView,
          frameLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSwipeRefreshWithoutScrollviewActivityBinding(@NonNull FixedSwipeRefreshLayout root,
      @NonNull FrameLayout frameLayout, @NonNull FixedSwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return root;
  }
}
