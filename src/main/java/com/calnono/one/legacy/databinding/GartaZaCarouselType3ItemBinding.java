/*
 * Binds the type-3 carousel item layout to typed fields: the root is itself a CardView, with an
 * image and one text inside. inflate passes the inflated root to bind. bind finds the image and
 * the text by id and throws a NullPointerException naming the first one absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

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

public final class GartaZaCarouselType3ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public static GartaZaCarouselType3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartaZaCarouselType3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.gartaZaCarouselType3Item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartaZaCarouselType3ItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.offerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This is not a lookup: cardView is the root itself, so cardView and getRoot return the same
      // object. The cast throws ClassCastException unless the root is a CardView, and it runs only
      // after offerImage is found.
      CardView cardView = (CardView) rootView;

      // The view with id offerSubtitle is stored as textView.
      id = ResourceIds.offerSubtitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GartaZaCarouselType3ItemBinding((CardView) rootView, cardView, imageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GartaZaCarouselType3ItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
