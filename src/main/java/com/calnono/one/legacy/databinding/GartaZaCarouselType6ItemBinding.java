/*
 * Binds a carousel item whose root is a CardView holding an image and a text view. The inflate
 * methods create the view tree and pass it to bind. bind looks up the gartaZaImage and gartaZaText
 * ids in that order and reuses the root as cardView. If either lookup fails, bind throws a
 * NullPointerException naming the first id that was missing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class GartaZaCarouselType6ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, cast in bind, not a nested card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Argument order (image before card) differs from field order, and bind's call must follow this
   * order.
   */
  private GartaZaCarouselType6ItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GartaZaCarouselType6ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartaZaCarouselType6ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutGartaZaCarouselType6Item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static GartaZaCarouselType6ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.gartaZaImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported even when the root
      // is not a CardView.
      CardView cardView = (CardView) rootView;

      // Reuses id, so after a failure here the message names gartaZaText.
      id = ResourceIds.gartaZaText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GartaZaCarouselType6ItemBinding((CardView) rootView, imageView, cardView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
