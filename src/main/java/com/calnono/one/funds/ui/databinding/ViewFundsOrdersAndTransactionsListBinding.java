/*
 * Binds a single RecyclerView placed directly inside a caller's container. inflate adds the
 * layout's content into the given parent and then calls bind on that parent. As a result,
 * getRoot() returns the caller's ViewGroup, and list is found beneath it by
 * WidgetIds.transactionsList.
 */
package com.calnono.one.funds.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.main.LayoutIds;
import app.ids.main.WidgetIds;

public final class ViewFundsOrdersAndTransactionsListBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, that is the parent passed in, not a view
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView list;

  private ViewFundsOrdersAndTransactionsListBinding(@NonNull View rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundsOrdersAndTransactionsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = WidgetIds.transactionsList;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewFundsOrdersAndTransactionsListBinding(rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout into the given parent and binds the parent.
   */
  @NonNull
  public static ViewFundsOrdersAndTransactionsListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here by name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it.
    // The return value is ignored because bind searches the parent.
    inflater.inflate(LayoutIds.viewFundsOrdersAndTransactionsList, parent);
    return bind(parent);
  }
}
