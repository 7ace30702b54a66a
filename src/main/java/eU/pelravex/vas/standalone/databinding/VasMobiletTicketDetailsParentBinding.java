/*
 * Binds the ticket-details parent layout, whose root FrameLayout also serves as the container. The
 * inflate methods pass the new tree to bind, and bind only checks for null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasMobiletTicketDetailsParentBinding implements ViewBinding {
  private final FrameLayout rootFrame;

  /**
   * Holds the same view as the root field, so adding children here adds them directly to the root.
   */
  public final FrameLayout container;

  private VasMobiletTicketDetailsParentBinding(FrameLayout rootFrame, FrameLayout container) {
    this.rootFrame = rootFrame;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootFrame;
  }

  public static VasMobiletTicketDetailsParentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it after
   * inflation.
   */
  public static VasMobiletTicketDetailsParentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_mobilet_ticket_details_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasMobiletTicketDetailsParentBinding bind(View rootView) {
    // Rejects a null root up front, since this bind does no child lookups that would otherwise
    // reach it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast view fills both fields; a root that is not a FrameLayout throws ClassCastException.
    return new VasMobiletTicketDetailsParentBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
