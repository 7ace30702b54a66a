/*
 * Holds typed references to the views of the real-time banner carousel layout: its
 * ConstraintLayout root and one RealTimeOfferView child. Both inflate methods end in bind, and a
 * caller that already has an inflated view can call bind directly. bind casts the root, finds the
 * offer view by id and builds the holder, or throws a NullPointerException naming the id it could
 * not find.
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

public final class ViewBasicPgRealTimeBannerCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RealTimeOfferView offerView;

  private ViewBasicPgRealTimeBannerCarouselBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewBasicPgRealTimeBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicPgRealTimeBannerCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout parameters;
    // attaching happens in the step below.
    View root = inflater.inflate(LayoutIds.layoutViewBasicPgRealTimeBannerCarousel, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicPgRealTimeBannerCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.realTimeOfferView;
      // The lookup searches the root's descendants for the id and yields null when none matches;
      // the match is cast to RealTimeOfferView on assignment.
      RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      return new ViewBasicPgRealTimeBannerCarouselBinding((ConstraintLayout) rootView,
          containerLayout, offerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
