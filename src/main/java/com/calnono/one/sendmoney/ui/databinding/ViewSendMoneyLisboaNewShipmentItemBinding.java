/*
 * Holds typed references to the six views of a new-shipment card layout whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or call bind on a view they already inflated. bind looks up each child by id
 * in a fixed order and builds the instance only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first id not found. All fields are final, so a binding stays tied
 * to the views it was built from.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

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

public final class ViewSendMoneyLisboaNewShipmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amountText;

  private ViewSendMoneyLisboaNewShipmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.icon = icon;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyLisboaNewShipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyLisboaNewShipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while
    // attaching stays under the caller's flag; when attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(LayoutIds.view_send_money_lisboa_new_shipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyLisboaNewShipmentItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.new_shipment_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewSendMoneyLisboaNewShipmentItemBinding((FrameLayout) rootView, cardView,
          titleText, subtitleText, container, icon, amountText);
    }
    // Here id holds the last id tried. For example, if the title lookup failed, id is
    // new_shipment_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
