/*
 * Binds one row of the account-selection list: a ConstraintLayout root containing four TextViews,
 * an AppCompatImageView and a nested ConstraintLayout. The inflate overloads build the row and
 * delegate to bind. bind looks up the six children in field order and creates the binding only
 * when every one is present. The first absent child stops the lookups and produces an exception
 * carrying its resource name, so a constructed binding never holds a null view.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class ItemValsarexPaymentSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public static ItemValsarexPaymentSelectAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValsarexPaymentSelectAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here. The row is attached by hand below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(StringIds.item_valsarex_payment_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValsarexPaymentSelectAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error. If primary_text and secondary_text exist but tertiary_text does
      // not, id equals ViewIds.tertiary_text when the block breaks, and amount_text, icon_image
      // and item_layout are never searched.
      id = ViewIds.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewIds.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.item_layout;
      // itemLayout is a second ConstraintLayout found below the root, held separately from
      // rootLayout.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      return new ItemValsarexPaymentSelectAccountBinding((ConstraintLayout) rootView,
          primaryText, secondaryText, tertiaryText, amountText, iconImage, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemValsarexPaymentSelectAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull TextView amountText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout itemLayout) {
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
