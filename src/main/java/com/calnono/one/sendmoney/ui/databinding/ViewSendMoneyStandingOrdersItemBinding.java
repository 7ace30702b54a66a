/*
 * Binds one standing-order row whose ConstraintLayout root holds two icons and three texts for
 * title, date and amount. Creation goes through inflate, which always ends in bind, or through
 * bind directly on an existing view. bind resolves the children in a fixed order and throws with
 * the resource name of the first id it cannot find. The content field is not looked up: it is the
 * root view itself, so content and getRoot refer to the same object.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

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

public final class ViewSendMoneyStandingOrdersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  private ViewSendMoneyStandingOrdersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull ConstraintLayout content, @NonNull TextView titleText, @NonNull TextView dateText,
      @NonNull TextView amountText) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.content = content;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyStandingOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyStandingOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_send_money_standing_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyStandingOrdersItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.standing_order_leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.standing_order_trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // Taken by casting the root instead of by id, so this step cannot fail on a missing view and
      // leaves id at the trailing icon's value. A root of another type throws ClassCastException
      // here, before the title lookup.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.standing_order_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.standing_order_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.standing_order_amount;
      // Amount is the last required child; reaching the return means all five id lookups
      // succeeded.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ViewSendMoneyStandingOrdersItemBinding((ConstraintLayout) rootView, leadingIcon,
          trailingIcon, content, titleText, dateText, amountText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
