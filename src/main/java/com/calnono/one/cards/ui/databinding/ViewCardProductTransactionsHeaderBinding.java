/*
 * Binds view_card_product_transactions_header, a LinearLayoutCompat root holding a
 * FlameTransactionSectionHeaderView found by the transactions_header id. bind looks up only one
 * child. The other public field, headerContainer, is the root itself, so getRoot and
 * headerContainer return the same object.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.calnono.flame.components.view.v2.resource.FlameTransactionSectionHeaderView;

public final class ViewCardProductTransactionsHeaderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FlameTransactionSectionHeaderView transactionsHeader;

  /**
   * Same instance as rootView; bind sets it from the cast root, not from an id lookup.
   */
  public final LinearLayoutCompat headerContainer;

  private ViewCardProductTransactionsHeaderBinding(LinearLayoutCompat rootView,
      FlameTransactionSectionHeaderView transactionsHeader,
      LinearLayoutCompat headerContainer) {
    this.rootView = rootView;
    this.transactionsHeader = transactionsHeader;
    this.headerContainer = headerContainer;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  public static ViewCardProductTransactionsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardProductTransactionsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_card_product_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardProductTransactionsHeaderBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.transactions_header;
      FlameTransactionSectionHeaderView transactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionsHeader == null) {
        break missingId;
      }

      // The root layout is also exposed as the header container.
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) rootView;

      // The same cast root fills both the rootView and headerContainer slots; a root that is not a
      // LinearLayoutCompat throws ClassCastException on the cast above.
      return new ViewCardProductTransactionsHeaderBinding(linearLayout,
          transactionsHeader, linearLayout);
    }
    // The id still holds transactions_header, the only lookup, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
