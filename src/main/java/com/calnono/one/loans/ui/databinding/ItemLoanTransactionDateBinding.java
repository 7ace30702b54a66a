/*
 * Binds the item_loan_transaction_date layout, whose LinearLayout root holds one
 * TransactionListHeaderView. inflate builds the tree and passes the root to bind. bind finds the
 * header by ID below the root and throws with its resource name if it is absent.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

public final class ItemLoanTransactionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionListHeaderView tlvLoanTransactionDate;

  private ItemLoanTransactionDateBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionListHeaderView tlvLoanTransactionDate) {
    this.rootView = rootView;
    this.tlvLoanTransactionDate = tlvLoanTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this item's root rather than parent.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_loan_transaction_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanTransactionDateBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the single null check throws
    // directly.
    int id = ViewIds.tlvLoanTransactionDate;
    TransactionListHeaderView tlvLoanTransactionDate = ViewBindings.findChildViewById(rootView, id);
    if (tlvLoanTransactionDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast here, after the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException only after the header has been found.
    return new ItemLoanTransactionDateBinding((LinearLayout) rootView, tlvLoanTransactionDate);
  }
}
