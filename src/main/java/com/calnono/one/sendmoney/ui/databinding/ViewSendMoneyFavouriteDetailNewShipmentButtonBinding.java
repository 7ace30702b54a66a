/*
 * Binds the view_send_money_favourite_detail_new_shipment_button layout, a ConstraintLayout root
 * that also serves as the button, holding an icon and a label. It can be built by inflate or bound
 * onto an existing view; the IBAN detail binding does the latter for its embedded button. bind
 * casts the root, then finds new_shipment_icon and new_shipment_label in that order, throwing a
 * NullPointerException naming the first one missing.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSendMoneyFavouriteDetailNewShipmentButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ViewSendMoneyFavouriteDetailNewShipmentButtonBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout button,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailNewShipmentButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailNewShipmentButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is attached below only when attachToParent
    // asks for it, and parent supplies the layout params.
    View root = inflater.inflate(LayoutIds.view_send_money_favourite_detail_new_shipment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyFavouriteDetailNewShipmentButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is the root itself, not a child, so no id is assigned before this cast. A root
      // that is not a ConstraintLayout therefore fails with ClassCastException, not the missing-id
      // message.
      ConstraintLayout button = (ConstraintLayout) rootView;

      id = ViewIds.new_shipment_icon;
      // The search covers the root's descendants, so the icon must sit beneath the button view
      // rather than be the button itself.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.new_shipment_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public button field refer to
      // the same object.
      return new ViewSendMoneyFavouriteDetailNewShipmentButtonBinding((ConstraintLayout) rootView,
          button, icon, label);
    }
    // Only the icon and label lookups can lead here, so the message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
