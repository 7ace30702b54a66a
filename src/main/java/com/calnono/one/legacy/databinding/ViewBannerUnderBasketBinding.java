/*
 * Binds a banner shown under a basket, with a ConstraintLayout root holding a left and a right
 * image. Inflation ends in bind. bind looks up the left image, then the right image, and only then
 * casts the root, which it exposes both as root and as containerLayout. If either image is
 * missing, bind throws a NullPointerException naming the first id that failed.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewBannerUnderBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, filled from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Container comes last in the parameters, after the two images, unlike the field order.
   */
  private ViewBannerUnderBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerUnderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerUnderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so a parent contributes only layout parameters at this point.
    View root = inflater.inflate(LayoutIds.layoutViewBannerUnderBasket, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerUnderBasketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Left before right: a layout missing both reports bannerLeftImage.
      id = ResourceIds.bannerLeftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.bannerRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Cast after both lookups, so missing images are reported before a wrong root type would
      // raise ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new ViewBannerUnderBasketBinding((ConstraintLayout) rootView, leftImage, rightImage,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
