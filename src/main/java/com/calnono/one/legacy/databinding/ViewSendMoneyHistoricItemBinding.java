/*
 * Binds one entry of the send money history list: a FrameLayout root holding a title, an amount
 * and a card. inflate builds the view and defers to bind. bind finds the three children by id
 * beneath the root in the order title, amount, card. It throws a NullPointerException naming the
 * first id it cannot find, and ClassCastException if the root or a child has an unexpected type.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ViewSendMoneyHistoricItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public static ViewSendMoneyHistoricItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendMoneyHistoricItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflated root, not the parent, reaches bind; the parent only provides
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewSendMoneyHistoricItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSendMoneyHistoricItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.amountText = amountText;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendMoneyHistoricItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the failing constant. If the amount
    // text is missing, for example, id is historicAmountText, and the card is never looked up.
    missingId: {
      id = ResourceIds.historicTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.historicAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.historicCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's return type; a layout with another
      // root type fails here.
      return new ViewSendMoneyHistoricItemBinding((FrameLayout) rootView, titleText, amountText,
          cardView);
    }
    // The numeric id is resolved to its package:type/entry name only to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
