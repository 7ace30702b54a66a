/*
 * Binds the send-money home tooltip layout: a LinearLayout root with a title, a RecyclerView list,
 * a CardView and a message text. bind looks these up in that order and throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, and the
 * result holds only the found references.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSendMoneyHomeTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only way to build one, and only after every reference has been checked
   * for null.
   */
  private FragmentSendMoneyHomeTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView messageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and stays detached.
   */
  @NonNull
  public static FragmentSendMoneyHomeTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static FragmentSendMoneyHomeTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_send_money_home_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyHomeTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for error reports: title, list, card, message. The first missing one in this
      // order is the one named.
      id = ViewIds.tooltip_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tooltip_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tooltip_card;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.tooltip_message;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup. A non-LinearLayout root fails here with a
      // ClassCastException, and only after all four lookups succeed.
      return new FragmentSendMoneyHomeTooltipBinding((LinearLayout) rootView, cardView, messageView,
          recyclerView, titleView);
    }
    // Example: with tooltip_card missing, id holds ViewIds.tooltip_card and the message ends with
    // its resource name. tooltip_message is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
