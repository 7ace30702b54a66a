/*
 * Binds the send money new-shipment item, a FrameLayout root with seven required children: a
 * title, two icons, a date, a card, a content frame and an amount. inflate builds the view and
 * always ends in bind. bind resolves the children by id in constructor order and stops at the
 * first missing one, which it reports in a NullPointerException. Most of the id constants are
 * shared with the header binding but bound to different field names, and one id,
 * sendMoneyShipmentFrame, appears only here.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewSendMoneyNewShipmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView amountText;

  @NonNull
  public static ViewSendMoneyNewShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyNewShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflated root is returned instead of the parent, so bind gets the view
    // it casts; addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.viewSendMoneyNewShipmentItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSendMoneyNewShipmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ImageView statusIcon,
      @NonNull TextView dateText, @NonNull CardView cardView, @NonNull FrameLayout contentFrame,
      @NonNull TextView amountText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.statusIcon = statusIcon;
    this.dateText = dateText;
    this.cardView = cardView;
    this.contentFrame = contentFrame;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyNewShipmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The mapping from id to field is not by name: sendMoneyLabelText fills titleText,
      // sendMoneyLeftIcon fills iconImage, sendMoneyRightIcon fills statusIcon,
      // sendMoneySecondaryText fills dateText and sendMoneyValueText fills amountText. Code that
      // reads these fields must follow this mapping, not the header's field names.
      id = ResourceIds.sendMoneyLabelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyLeftIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyRightIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneySecondaryText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The card here comes from sendMoneySecondCard; sendMoneyFirstCard is not looked up by this
      // binding.
      id = ResourceIds.sendMoneySecondCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The frame uses sendMoneyShipmentFrame, not either of the header's frame ids. A layout that
      // used sendMoneyFirstFrame or sendMoneySecondFrame instead would fail here with that
      // constant's name in the message.
      id = ResourceIds.sendMoneyShipmentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.sendMoneyValueText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout. Each
      // earlier child assignment also throws ClassCastException if the view found has another
      // type.
      return new ViewSendMoneyNewShipmentItemBinding((FrameLayout) rootView, titleText, iconImage,
          statusIcon, dateText, cardView, contentFrame, amountText);
    }
    // Reached only by a break; the failing id is converted to a package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
