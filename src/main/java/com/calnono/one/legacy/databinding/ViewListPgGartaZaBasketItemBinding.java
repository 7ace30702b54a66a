/*
 * Resolves optionDivider and the two gartaZa icons beneath an inflated root and exposes them, plus
 * the root, through final fields. inflate creates the tree and passes it to bind, which looks the
 * children up in order. bind throws NullPointerException naming the first ID it cannot find.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds typed references to the children of the viewListPgGartaZaBasketItem layout, whose root
 * must be a LinearLayout.
 */
public final class ViewListPgGartaZaBasketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View optionDivider;

  /**
   * Same object as rootView; bind fills it by casting the root, since the child search does not
   * return the root.
   */
  @NonNull
  public final LinearLayout optionProductInfoLayout;

  @NonNull
  public final ImageView gartaZaLeftIcon;

  @NonNull
  public final ImageView gartaZaRightIcon;

  private ViewListPgGartaZaBasketItemBinding(@NonNull LinearLayout rootView,
      @NonNull View optionDivider, @NonNull LinearLayout optionProductInfoLayout,
      @NonNull ImageView gartaZaLeftIcon, @NonNull ImageView gartaZaRightIcon) {
    this.rootView = rootView;
    this.optionDivider = optionDivider;
    this.optionProductInfoLayout = optionProductInfoLayout;
    this.gartaZaLeftIcon = gartaZaLeftIcon;
    this.gartaZaRightIcon = gartaZaRightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListPgGartaZaBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListPgGartaZaBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, and parent only provides LayoutParams
    // until addView attaches it. Passing attachToParent true needs a non-null parent.
    View view = inflater.inflate(LayoutIds.viewListPgGartaZaBasketItem, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListPgGartaZaBasketItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.optionDivider;
      // Held as plain View, so no cast applies; this lookup fails only on null, which also occurs
      // at once if the root is not a ViewGroup.
      View optionDivider = ViewBindings.findChildViewById(rootView, id);
      if (optionDivider == null) {
        break missingId;
      }

      // A root that is some other ViewGroup throws ClassCastException here, after optionDivider
      // was found, rather than the missing-ID error.
      LinearLayout optionProductInfoLayout = (LinearLayout) rootView;

      id = ResourceIds.gartaZaLeftIcon;
      ImageView gartaZaLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gartaZaLeftIcon == null) {
        break missingId;
      }

      id = ResourceIds.gartaZaRightIcon;
      ImageView gartaZaRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gartaZaRightIcon == null) {
        break missingId;
      }

      return new ViewListPgGartaZaBasketItemBinding((LinearLayout) rootView, optionDivider,
          optionProductInfoLayout, gartaZaLeftIcon, gartaZaRightIcon);
    }
    // If only gartaZaRightIcon is missing, id was last set to it, so its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
