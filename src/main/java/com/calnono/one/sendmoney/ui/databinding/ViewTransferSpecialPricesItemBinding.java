/*
 * Binds a special-price option row rooted at a ConstraintLayout to a divider, an icon, a radio
 * button and four text views. bind checks seven ids in a fixed order, divider first and detail
 * text last. It returns a binding only when all seven resolve and throws NullPointerException at
 * the first absent one. Both inflate overloads reach bind the same way, so a caller gets either a
 * complete binding or an exception.
 */
package com.calnono.one.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTransferSpecialPricesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying specialPriceDivider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Declared as AppCompatRadioButton, so the lookup casts to that class and a view of an unrelated
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  private ViewTransferSpecialPricesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView titleText, @NonNull ImageView icon,
      @NonNull TextView subtitleText, @NonNull AppCompatRadioButton radioButton,
      @NonNull TextView priceText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.radioButton = radioButton;
    this.priceText = priceText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferSpecialPricesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferSpecialPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root; the parent, when present, only
    // contributes layout params.
    View root = inflater.inflate(LayoutIds.viewTransferSpecialPricesItem, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferSpecialPricesItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, control leaves the block with id set to that id, and later lookups
    // are skipped.
    missingId: {
      id = ViewIds.specialPriceDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.specialPriceTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.specialPriceIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.specialPriceSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.specialPriceRadioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.specialPricePriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.specialPriceDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the @NonNull fields hold
      // without further checks.
      return new ViewTransferSpecialPricesItemBinding((ConstraintLayout) rootView, divider,
          titleText, icon, subtitleText, radioButton, priceText, detailText);
    }
    // Example: if every view but specialPriceRadioButton resolves, the fifth lookup breaks with id
    // at that value and the message names it, leaving priceText and detailText unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
