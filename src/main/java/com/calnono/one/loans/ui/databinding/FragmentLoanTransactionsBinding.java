/*
 * Exposes the single RecyclerView of a transactions layout whose root is a ConstraintLayout.
 * inflate creates the tree and passes its root to bind, which finds the list by ID and throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the fragment_loan_transactions layout.
 */
public final class FragmentLoanTransactionsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView transactionsList;

  public static FragmentLoanTransactionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; bind always receives the inflated root,
   * not parent.
   */
  public static FragmentLoanTransactionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_loan_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentLoanTransactionsBinding(ConstraintLayout root, RecyclerView transactionsList) {
    this.root = root;
    this.transactionsList = transactionsList;
  }

  public static FragmentLoanTransactionsBinding bind(View rootView) {
    int id = ViewIds.transactionsList;
    RecyclerView transactionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (transactionsList == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException is
    // thrown.
    return new FragmentLoanTransactionsBinding((ConstraintLayout) rootView,
        transactionsList);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
