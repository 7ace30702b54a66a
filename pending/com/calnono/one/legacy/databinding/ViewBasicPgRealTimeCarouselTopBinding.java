/*
 * Binds the real-time carousel-top layout to a ConstraintLayout root and a RealTimeOfferView. This
 * binding looks the offer view up under the realTimeOfferCarouselView id, not realTimeOfferView,
 * so its layout must use that id. Inflation runs through the three-argument inflate into bind, and
 * bind is also usable on its own. A missing view ends in a NullPointerException carrying that id's
 * resource name.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

public final class ViewBasicPgRealTimeCarouselTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RealTimeOfferView offerView;

  private ViewBasicPgRealTimeCarouselTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull RealTimeOfferView offerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.offerView = offerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicPgRealTimeCarouselTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicPgRealTimeCarouselTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutViewBasicPgRealTimeCarouselTop, parent, false);
    // A null parent combined with true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicPgRealTimeCarouselTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.realTimeOfferCarouselView;
      // Null when no descendant carries the id; a descendant of another type throws
      // ClassCastException here.
      RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      return new ViewBasicPgRealTimeCarouselTopBinding((ConstraintLayout) rootView, containerLayout,
          offerView);
    }
    // Runs only after the labelled block is left, when id still holds the id that failed the
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
