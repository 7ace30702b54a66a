/*
 * Binds the inflated loan transaction detail item layout: a ConstraintLayout root holding a
 * guideline and two included detail item layouts. inflate() creates the view tree and hands it to
 * bind(). bind() looks up each required child by id in a fixed order, wraps the two includes in
 * their own IncludeTransactionDetailItemBinding, and stores everything in final fields. A missing
 * child stops binding with an exception naming its resource id, so callers get either a fully
 * populated binding or none.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ViewLoanTransactionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final IncludeTransactionDetailItemBinding firstDetailItem;

  @NonNull
  public final IncludeTransactionDetailItemBinding secondDetailItem;

  private ViewLoanTransactionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull IncludeTransactionDetailItemBinding firstDetailItem,
      @NonNull IncludeTransactionDetailItemBinding secondDetailItem) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstDetailItem = firstDetailItem;
    this.secondDetailItem = secondDetailItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoanTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoanTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching is done by hand
    // below, and attachToParent true with a null parent fails on parent.addView.
    View root = inflater.inflate(LayoutIds.view_loan_transaction_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoanTransactionDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.firstDetailItem;
      View firstDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailItem == null) {
        break missingId;
      }
      // Wrapping happens before the second lookup, so a broken first include throws from its own
      // bind before the second item is checked.
      IncludeTransactionDetailItemBinding binding_firstDetailItem = IncludeTransactionDetailItemBinding.bind(firstDetailItem);

      id = ViewIds.secondDetailItem;
      View secondDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailItem == null) {
        break missingId;
      }
      IncludeTransactionDetailItemBinding binding_secondDetailItem = IncludeTransactionDetailItemBinding.bind(secondDetailItem);

      return new ViewLoanTransactionDetailItemBinding((ConstraintLayout) rootView, guideline,
          binding_firstDetailItem, binding_secondDetailItem);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
