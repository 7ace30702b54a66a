/*
 * Binds a related-transaction item whose root is a MaterialCardView holding title, subtitle,
 * amount and date texts and a divider. The inflate overloads pass the inflated view to bind. bind
 * finds the children by id in order and throws on the first one that is missing. The root card is
 * stored twice, as rootView, which getRoot returns, and as the public cardView, so both always
 * name the same view.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailRelatedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountText;

  /**
   * This is the root card, not a child found by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The four TextView parameters come first and share one type. Swapping any two of them compiles,
   * but then binds the wrong text to a field.
   */
  private ViewAccountsTransactionDetailRelatedItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull MaterialCardView cardView, @NonNull View divider) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cardView = cardView;
    this.dateText = dateText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned card is detached and its layout attributes
    // are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the card itself is returned. A true attach flag with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.view_accounts_transaction_detail_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsTransactionDetailRelatedItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = ViewIds.related_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.related_item_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.related_item_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.related_item_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // This cast runs after all four text lookups have succeeded. A root that is not a
      // MaterialCardView throws ClassCastException here, before the divider is searched.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.related_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This repeats the cast above, so rootView and cardView hold the same card.
      return new ViewAccountsTransactionDetailRelatedItemBinding((MaterialCardView) rootView,
          titleText, subtitleText, amountText, dateText, cardView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
