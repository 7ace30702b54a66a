/*
 * Inflates realTimeOfferItemLayout and binds its single required RealTimeOfferCarouselItemView
 * child beside the ConstraintLayout root. inflate without a parent delegates with null and false;
 * the full form inflates unattached, adds the root to parent only when asked, and calls bind,
 * which throws if the child is absent.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;
import com.calnono.one.lanvodex.ui.views.RealTimeOfferCarouselItemView;

public final class ItemRealtimeOfferViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealTimeOfferCarouselItemView carouselItemView;

  private ItemRealtimeOfferViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealTimeOfferCarouselItemView carouselItemView) {
    this.rootView = rootView;
    this.carouselItemView = carouselItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealtimeOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealtimeOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is what bind receives, because attachToRoot is false; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(LanvoDexLayoutIds.realTimeOfferItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealtimeOfferViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = LanvoDexViewIds.carouselItemView;
      RealTimeOfferCarouselItemView carouselItemView =
          ViewBindings.findChildViewById(rootView, id);
      if (carouselItemView == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a ConstraintLayout, or this throws
      // ClassCastException before any holder exists.
      return new ItemRealtimeOfferViewBinding((ConstraintLayout) rootView, carouselItemView);
    }
    // Reached only through break; getResourceName turns the numeric id into the resource name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
