/*
 * Binds a transfer card layout whose root is a CardView holding title, subtitle, amount and date
 * texts plus leading and trailing icons. The inflate overloads inflate it and hand the root to
 * bind; bind can also be called on a view inflated elsewhere. bind resolves six children by id in
 * order and treats the root itself as contentCard. It either builds a binding with all of them or
 * throws with the first missing id's resource name. contentCard and getRoot therefore return the
 * same CardView.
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
import androidx.cardview.widget.CardView;

public final class ViewSendMoneyTransferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView trailingIcon;

  private ViewSendMoneyTransferItemBinding(@NonNull CardView rootView,
      @NonNull TextView titleText, @NonNull ImageView leadingIcon, @NonNull CardView contentCard,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.contentCard = contentCard;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params.
    // Attaching is then done only when the caller asks, and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_send_money_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyTransferItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.transfer_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transfer_item_leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, since the id search covers only views below the root. A root
      // that is not a CardView throws ClassCastException here, after the title and icon lookups.
      CardView contentCard = (CardView) rootView;

      id = ViewIds.transfer_item_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.transfer_item_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.transfer_item_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.transfer_item_trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      return new ViewSendMoneyTransferItemBinding((CardView) rootView, titleText, leadingIcon,
          contentCard, subtitleText, amountText, dateText, trailingIcon);
    }
    // id is the last id assigned. For example, it is transfer_item_date when the title, icon,
    // subtitle and amount were found but the date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
