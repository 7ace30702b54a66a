/*
 * Binds the more_options_cardboarding_item layout: a CardView root, exposed both through getRoot
 * and as card, holding one required ImageView. inflate builds the tree and bind fills the fields,
 * throwing when the image child is absent.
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

import androidx.cardview.widget.CardView;

public final class MoreOptionsCardboardingItemBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView card;

  public final ImageView image;

  private MoreOptionsCardboardingItemBinding(CardView rootView,
      CardView card, ImageView image) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static MoreOptionsCardboardingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MoreOptionsCardboardingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.more_options_cardboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreOptionsCardboardingItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself is the card; casting it first means a non-CardView root fails before the
      // image lookup.
      CardView card = (CardView) rootView;

      id = IdIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // card is passed for both rootView and card, so getRoot() and card return one object.
      return new MoreOptionsCardboardingItemBinding(card, card, image);
    }
    // Only image can be named here, as it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
