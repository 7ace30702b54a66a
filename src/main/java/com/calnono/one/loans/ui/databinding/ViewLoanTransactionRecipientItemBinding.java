/*
 * Binds the loan transaction recipient item layout, whose LinearLayoutCompat root contains a
 * single included detail item. inflate() builds the tree and passes it to bind(), which finds the
 * include by id and wraps it in an IncludeTransactionDetailItemBinding. If the include is absent,
 * an exception naming the id is thrown instead of returning a partial binding.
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

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ViewLoanTransactionRecipientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTransactionDetailItemBinding detailItem;

  private ViewLoanTransactionRecipientItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTransactionDetailItemBinding detailItem) {
    this.rootView = rootView;
    this.detailItem = detailItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoanTransactionRecipientItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoanTransactionRecipientItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params. The optional addView
    // below does the attach, so a null parent must come with attachToParent false.
    View root = inflater.inflate(LayoutIds.view_loan_transaction_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoanTransactionRecipientItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.detailItem;
      View detailItem = ViewBindings.findChildViewById(rootView, id);
      if (detailItem == null) {
        break missingId;
      }
      IncludeTransactionDetailItemBinding binding_detailItem = IncludeTransactionDetailItemBinding.bind(detailItem);

      // The root is cast to LinearLayoutCompat, so binding a view of another type throws
      // ClassCastException.
      return new ViewLoanTransactionRecipientItemBinding((LinearLayoutCompat) rootView,
          binding_detailItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
