/*
 * Binds one country row whose LinearLayout root holds a divider view and a label TextView. bind
 * fetches the divider, takes the root itself as the container, then fetches the label; a missing
 * divider or label throws a NullPointerException naming its id. Both inflate overloads inflate the
 * row layout and pass the result to bind.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewSendMoneyTransferInputCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  private ViewSendMoneyTransferInputCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout container, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so attaching is controlled only by the flag below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(LayoutIds.view_send_money_transfer_input_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendMoneyTransferInputCountryItemBinding bind(@NonNull View rootView) {
    // Lookups break out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.country_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout rather than a looked-up child. Between the
      // two lookups, a root of another type throws ClassCastException instead of the missing-view
      // error.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.country_item_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewSendMoneyTransferInputCountryItemBinding((LinearLayout) rootView, divider,
          container, labelText);
    }
    // id holds the divider id if the first lookup failed, or the label id if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
