/*
 * Binds the view_lisboa_operative_product_selection layout: a FrameLayout root holding a card,
 * four text views and a RelativeLayout container. inflate builds the root without attaching it,
 * adds it to parent when requested and then calls bind. bind searches for the six children in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name. Only
 * when all six are found is the root cast and the holder built.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewLisboaOperativeProductSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, so a layout missing both this card and later views reports only the card.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productSubtitle;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final RelativeLayout productContainer;

  private ViewLisboaOperativeProductSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView productCard, @NonNull TextView productTitle,
      @NonNull TextView productSubtitle, @NonNull TextView productPrice,
      @NonNull TextView productDescription, @NonNull RelativeLayout productContainer) {
    this.rootView = rootView;
    this.productCard = productCard;
    this.productTitle = productTitle;
    this.productSubtitle = productSubtitle;
    this.productPrice = productPrice;
    this.productDescription = productDescription;
    this.productContainer = productContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaOperativeProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOperativeProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed over only so the inflater can build layout params for the root;
    // attachToRoot stays false and attaching is decided below.
    View root = inflater.inflate(LayoutIds.view_lisboa_operative_product_selection, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaOperativeProductSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id assigned just before each search is what survives a break. For example, if
    // productCard, productTitle and productSubtitle are found but productPrice is not, the message
    // names Ids.productPrice, and productDescription and productContainer are skipped.
    missingId: {
      id = Ids.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = Ids.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = Ids.productSubtitle;
      TextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = Ids.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = Ids.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = Ids.productContainer;
      RelativeLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type passes every lookup and then
      // throws ClassCastException.
      return new ViewLisboaOperativeProductSelectionBinding((FrameLayout) rootView, productCard,
          productTitle, productSubtitle, productPrice, productDescription, productContainer);
    }
    // getResourceName maps the surviving id to its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
