/*
 * Binds the view_send_money_favourite_detail_iban layout: a ConstraintLayout root holding a
 * RelativeLayout container, title and IBAN texts, a divider, two icons and a nested new-shipment
 * button. bind resolves the children in field order. When it reaches the button, it delegates to
 * ViewSendMoneyFavouriteDetailNewShipmentButtonBinding.bind on the found view, so this binding
 * both owns and exposes a child binding. An absent id ends the process with a NullPointerException
 * naming it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSendMoneyFavouriteDetailIbanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ibanText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewSendMoneyFavouriteDetailNewShipmentButtonBinding newShipmentButton;

  @NonNull
  public final ImageView arrowIcon;

  private ViewSendMoneyFavouriteDetailIbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView titleText, @NonNull TextView ibanText,
      @NonNull View divider, @NonNull ImageView icon,
      @NonNull ViewSendMoneyFavouriteDetailNewShipmentButtonBinding newShipmentButton,
      @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.ibanText = ibanText;
    this.divider = divider;
    this.icon = icon;
    this.newShipmentButton = newShipmentButton;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater, so attaching depends only on attachToParent. The
    // inflater still uses parent for its layout params.
    View root = inflater.inflate(LayoutIds.view_send_money_favourite_detail_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailIbanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; on a break it names the child that was missing. Lookups
    // stop at the first failure, so for a layout lacking both iban_text and iban_icon the message
    // reports iban_text.
    missingId: {
      id = ViewIds.iban_container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.iban_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iban_text;
      TextView ibanText = ViewBindings.findChildViewById(rootView, id);
      if (ibanText == null) {
        break missingId;
      }

      // ViewIds.divider is the same id used by the footer and item bindings. The search is limited
      // to this root, so other layouts on screen do not interfere.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iban_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The button is first found as a plain View. A null result takes the same missing-id path as
      // every other child here.
      id = ViewIds.new_shipment_button;
      View newShipmentButton = ViewBindings.findChildViewById(rootView, id);
      if (newShipmentButton == null) {
        break missingId;
      }
      // The nested bind casts the button view to ConstraintLayout and looks up new_shipment_icon
      // and new_shipment_label beneath it. If either is absent, it throws its own
      // NullPointerException, which leaves this method directly instead of going through the
      // missingId block.
      ViewSendMoneyFavouriteDetailNewShipmentButtonBinding binding_newShipmentButton = ViewSendMoneyFavouriteDetailNewShipmentButtonBinding.bind(newShipmentButton);

      // This lookup runs only after the nested binding has succeeded, so a missing arrow icon is
      // reported only when the button's own children are all present.
      id = ViewIds.iban_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      return new ViewSendMoneyFavouriteDetailIbanBinding((ConstraintLayout) rootView, container,
          titleText, ibanText, divider, icon, binding_newShipmentButton, arrowIcon);
    }
    // Here id holds the last id assigned before the break, never one from the nested binding,
    // whose failures do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
