/*
 * Binds a separator row whose whole layout is one View. inflate creates it and bind wraps it with
 * no child lookups, exposing the root under a second field name as well.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCardTransactionSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final View card_transaction_separator_view;

  private ItemCardTransactionSeparatorBinding(@NonNull View rootView,
      @NonNull View card_transaction_separator_view) {
    this.rootView = rootView;
    this.card_transaction_separator_view = card_transaction_separator_view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTransactionSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTransactionSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_card_transaction_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTransactionSeparatorBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard; a null root throws a
    // NullPointerException with the message rootView, and any non-null View is accepted, since no
    // cast is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCardTransactionSeparatorBinding(rootView, rootView);
  }
}
