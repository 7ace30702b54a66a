/*
 * Wraps the transport tickets list layout in a binding that holds only its FrameLayout root and
 * exposes no child views. Both inflate methods inflate the layout and pass the new root to bind,
 * which checks it and stores it.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasTransportTicketsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VasTransportTicketsListFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTransportTicketsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTransportTicketsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the new view is attached below, if requested.
    View root = inflater.inflate(LayoutIds.vas_transport_tickets_list_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTransportTicketsListFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new VasTransportTicketsListFragmentBinding((FrameLayout) rootView);
  }
}
