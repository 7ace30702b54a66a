/*
 * Wraps the autopay activity layout, whose root is a CoordinatorLayout holding a FrameLayout
 * container. inflate creates the layout detached, optionally adds it to a parent, then hands it to
 * bind. bind casts the root and looks up the container, throwing with the resource name if the
 * container is absent.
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

public final class VasMainAutopayActivityBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well as through getRoot.
   */
  public final CoordinatorLayout coordinator;

  public final FrameLayout container;

  public static VasMainAutopayActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMainAutopayActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
          boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_main_autopay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMainAutopayActivityBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
      FrameLayout container) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VasMainAutopayActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as the coordinator, so no lookup is done. A root of another type
      // throws ClassCastException before any ID check.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new VasMainAutopayActivityBinding((CoordinatorLayout) rootView, coordinator, container);
    }
    // Only the container lookup can break, so id is always ViewIds.container when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
