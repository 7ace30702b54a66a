/*
 * Binds the item_loan_transaction_error layout, which has a ConstraintLayout root and one title
 * label. bind casts the root, finds the label by ID beneath it, and throws NullPointerException
 * with the ID's resource name when the label is missing.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLoanTransactionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both fields from the one cast root.
   */
  @NonNull
  public final ConstraintLayout ctlErrorContainer;

  @NonNull
  public final TextView lblLoanTransactionErrorTitle;

  private ItemLoanTransactionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlErrorContainer, @NonNull TextView lblLoanTransactionErrorTitle) {
    this.rootView = rootView;
    this.ctlErrorContainer = ctlErrorContainer;
    this.lblLoanTransactionErrorTitle = lblLoanTransactionErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanTransactionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanTransactionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached by the inflater, so bind receives this item's root.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_loan_transaction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanTransactionErrorBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type fails here with ClassCastException before
    // the ID is checked.
    ConstraintLayout ctlErrorContainer = (ConstraintLayout) rootView;

    int id = ViewIds.lblLoanTransactionErrorTitle;
    TextView lblLoanTransactionErrorTitle = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById skips the root, so the label must be a descendant. If the root itself
    // carried this ID, the label would still count as missing.
    if (lblLoanTransactionErrorTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLoanTransactionErrorBinding((ConstraintLayout) rootView, ctlErrorContainer,
        lblLoanTransactionErrorTitle);
  }
}
