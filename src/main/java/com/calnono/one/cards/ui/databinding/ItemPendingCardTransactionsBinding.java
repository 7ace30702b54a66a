/*
 * Binds the item_pending_card_transactions layout, whose root ConstraintLayout also serves as
 * contentLayout and holds one transaction list item view. The inflate overloads create the tree
 * and pass it to bind, which checks the single child and throws if it is absent.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.v2.resource.transactionlistitem.FlameTransactionListItemView;

public final class ItemPendingCardTransactionsBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final FlameTransactionListItemView transactionItem;

  private ItemPendingCardTransactionsBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      FlameTransactionListItemView transactionItem) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.transactionItem = transactionItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemPendingCardTransactionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPendingCardTransactionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pending_card_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPendingCardTransactionsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup here, so a root of the wrong class fails with
      // ClassCastException before the child is searched for.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdIds.transaction_item;
      FlameTransactionListItemView transactionItem =
          (FlameTransactionListItemView) ViewBindings.findChildViewById(rootView, id);
      if (transactionItem == null) {
        break missingId;
      }

      // contentLayout is passed twice because the root and contentLayout are the same view.
      return new ItemPendingCardTransactionsBinding(contentLayout, contentLayout,
          transactionItem);
    }
    // Only the transaction_item id can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
