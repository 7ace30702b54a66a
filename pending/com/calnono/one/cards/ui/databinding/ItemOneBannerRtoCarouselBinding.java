/*
 * Wraps one inflated banner layout whose root is a ConstraintLayout and gives typed access to its
 * two guidelines, its image, its offer view and a nested carousel binding. Callers either inflate
 * the layout through an inflate overload or pass an already inflated view to bind. Both routes end
 * in bind, which looks up each child by id and builds an instance only when every lookup succeeds.
 * The first child it cannot find stops the lookups and becomes an exception that names that id.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.lanvodex.ui.RealTimeOfferView;

/**
 * Instances come only from bind, because the constructor is private, so every field is filled once
 * and never reassigned.
 */
public final class ItemOneBannerRtoCarouselBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object here and as
   * baseContainer, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RealTimeOfferView realTimeOfferView;

  /**
   * Holds a binding for the nested carousel, built in bind from the child view found under
   * bill_carousel, rather than the raw view itself.
   */
  @NonNull
  public final ItemOnePrepaidCardCarouselBinding billCarousel;

  @NonNull
  public final ConstraintLayout baseContainer;

  private ItemOneBannerRtoCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull Guideline end, @NonNull ImageView imageView,
      @NonNull RealTimeOfferView realTimeOfferView,
      @NonNull ItemOnePrepaidCardCarouselBinding billCarousel,
      @NonNull ConstraintLayout baseContainer) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.end = end;
    this.imageView = imageView;
    this.realTimeOfferView = realTimeOfferView;
    this.billCarousel = billCarousel;
    this.baseContainer = baseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneBannerRtoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneBannerRtoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is false, so the call returns the inflated root
    // itself while a non-null parent still supplies its layout params; attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_one_banner_rto_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneBannerRtoCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first id
    // that was not found; for example, with center_guideline found and end_guideline absent, the
    // exception names end_guideline and no later lookups run.
    missingId: {
      id = IdIds.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = IdIds.end_guideline;
      Guideline end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = IdIds.banner_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdIds.real_time_offer_view;
      RealTimeOfferView realTimeOfferView = ViewBindings.findChildViewById(rootView, id);
      if (realTimeOfferView == null) {
        break missingId;
      }

      id = IdIds.bill_carousel;
      View billCarousel = ViewBindings.findChildViewById(rootView, id);
      if (billCarousel == null) {
        break missingId;
      }
      // The nested binding is built only after the child view is known to exist, so its own
      // lookups run against that child rather than against the banner root.
      ItemOnePrepaidCardCarouselBinding binding_billCarousel = ItemOnePrepaidCardCarouselBinding.bind(billCarousel);

      // The root itself serves as the base container, so no lookup is needed, but a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout baseContainer = (ConstraintLayout) rootView;

      return new ItemOneBannerRtoCarouselBinding((ConstraintLayout) rootView, centerGuideline, end,
          imageView, realTimeOfferView, binding_billCarousel,
          baseContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
