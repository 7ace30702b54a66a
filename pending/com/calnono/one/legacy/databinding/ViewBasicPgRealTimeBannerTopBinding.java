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

/**
 * Binding for the top real-time banner layout, shaped like the carousel one: a ConstraintLayout
 * root, which is also exposed as containerLayout, and a RealTimeOfferView found by the
 * realTimeOfferView id. inflate builds the view tree and hands it to bind. bind either returns the
 * filled holder or throws a NullPointerException that names the missing resource. When a parent is
 * given, it is used only for layout parameters unless attachToParent asks for the view to be
 * added.
 */
public final class ViewBasicPgRealTimeBannerTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RealTimeOfferView offerView;

  private ViewBasicPgRealTimeBannerTopBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewBasicPgRealTimeBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicPgRealTimeBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so a view is never added
    // twice when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutViewBasicPgRealTimeBannerTop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicPgRealTimeBannerTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a wrong root type fails before the offer view is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.realTimeOfferView;
      RealTimeOfferView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      return new ViewBasicPgRealTimeBannerTopBinding((ConstraintLayout) rootView, containerLayout,
          offerView);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view in
    // a readable form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
