/*
 * Binds three share buttons, each a LinearLayout paired with a CardView, all found under one
 * container. Its single inflate method requires a non-null parent, inflates the layout into it,
 * and binds that parent, so getRoot returns the caller's container. bind makes six lookups in slot
 * order, layout before card for each slot, and stops at the first failure. The
 * NullPointerException then names the id that failed, and the remaining lookups are never run.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ShareButtonsLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is the caller's container, which bind never casts.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final LinearLayout thirdLayout;

  /**
   * Parameters alternate layout and card per slot, matching the order of bind's lookups and its
   * constructor call.
   */
  private ShareButtonsLayoutBinding(@NonNull View rootView, @NonNull LinearLayout firstLayout,
      @NonNull CardView firstCard, @NonNull LinearLayout secondLayout,
      @NonNull CardView secondCard, @NonNull LinearLayout thirdLayout,
      @NonNull CardView thirdCard) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstCard = firstCard;
    this.secondLayout = secondLayout;
    this.secondCard = secondCard;
    this.thirdLayout = thirdLayout;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareButtonsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported: with both secondShareCard and thirdShareLayout
    // absent, the message names secondShareCard.
    missingId: {
      id = ResourceIds.firstShareLayout;
      // Null when no descendant has the id; a view of another type throws ClassCastException on
      // assignment.
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.firstShareCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.secondShareLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondShareCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.thirdShareLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdShareCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      return new ShareButtonsLayoutBinding(rootView, firstLayout, firstCard, secondLayout,
          secondCard, thirdLayout, thirdCard);
    }
    // id holds the last id assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // Rejects a null parent before inflation, since this layout is always attached to a
      // container.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so no separate addView call is
    // needed.
    inflater.inflate(LayoutIds.layoutShareButtonsLayout, parent);
    // Lookups cover every descendant of parent, so a parent with an earlier view under one of
    // these ids may yield that view.
    return bind(parent);
  }
}
