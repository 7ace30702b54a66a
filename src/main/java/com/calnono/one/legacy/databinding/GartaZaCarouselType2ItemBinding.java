/*
 * Binds the type-2 carousel item layout to typed fields: a FrameLayout root holding a card, an
 * image and two texts. inflate passes the inflated root to bind. bind finds four children by id in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first id
 * not found.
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

public final class GartaZaCarouselType2ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static GartaZaCarouselType2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the view is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartaZaCarouselType2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the view is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.gartaZaCarouselType2Item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartaZaCarouselType2ItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups fixes which id is reported. If offerImage and offerCard are both
    // absent, only offerImage is named.
    missingId: {
      id = ResourceIds.offerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.offerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.offerCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // offerSubtitle fills subtitleText, while offerTitle filled titleText.
      id = ResourceIds.offerSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; anything else throws ClassCastException.
      return new GartaZaCarouselType2ItemBinding((FrameLayout) rootView, cardView, imageView,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GartaZaCarouselType2ItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
