/*
 * Binds the domicile bottom sheet item layout to typed views under a FrameLayout root: a CardView,
 * title and description texts, and icon and arrow images. inflate creates the view tree and passes
 * its root to bind. bind finds the five children by id in a fixed order and builds the binding, or
 * throws NullPointerException naming the first id it cannot find.
 */
package com.calnono.one.accounts.ui.databinding;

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

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeDomicileBottomSheetItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * bind casts the view with this id to androidx CardView, so a view of an unrelated class there
   * throws ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookups in bind, not the field order. titleText and
   * descriptionText share a type, as do iconImage and arrowImage, so swapping either pair compiles
   * but binds the wrong view.
   */
  private ViewAccountsHomeDomicileBottomSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull TextView descriptionText, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeDomicileBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeDomicileBottomSheetItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_accounts_home_domicile_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeDomicileBottomSheetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.domicile_card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.domicile_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.domicile_icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.domicile_description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.domicile_arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and this cast runs only after all five children were
      // found.
      return new ViewAccountsHomeDomicileBottomSheetItemBinding((FrameLayout) rootView, cardView,
          titleText, iconImage, descriptionText, arrowImage);
    }
    // If the arrow is missing, getResourceName gives a package:id/domicile_arrow_image string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
