/*
 * Binds the horizontal carousel item layout to typed fields: a FrameLayout root with a card, a
 * guideline, an image and three texts. inflate hands the inflated root to bind. bind looks up the
 * six children one by one in a fixed order and builds the binding only when all of them are found.
 * The first absent child stops the search and is named in a NullPointerException. bind can also
 * wrap a root that other code inflated.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

public final class GartaZaCarouselHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static GartaZaCarouselHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartaZaCarouselHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added here
    // instead, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.gartaZaCarouselHorizontalItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartaZaCarouselHorizontalItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported. If offerTitle and offerImage are both missing,
    // the message names offerTitle, because the block is left at the first failure.
    missingId: {
      id = ResourceIds.offerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.offerGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.offerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The view with id offerText is stored as subtitleText.
      id = ResourceIds.offerText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.offerCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The view with id offerSubtitle is stored as priceText, not as subtitleText.
      id = ResourceIds.offerSubtitle;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The layout root itself must be a FrameLayout. Otherwise ClassCastException is thrown, even
      // after every lookup succeeded.
      return new GartaZaCarouselHorizontalItemBinding((FrameLayout) rootView, cardView, guideline,
          imageView, priceText, subtitleText, titleText);
    }
    // Reached only through break. getResourceName turns the failed id into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GartaZaCarouselHorizontalItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextView priceText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
