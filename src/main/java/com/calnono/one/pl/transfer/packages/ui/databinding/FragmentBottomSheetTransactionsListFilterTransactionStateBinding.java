/*
 * Binds a bottom-sheet layout made of a text label and a RecyclerView list to typed fields.
 * inflate builds the tree from LayoutIds.bottomSheetTransactionsListFilterTransactionState and
 * hands the root to bind. bind checks both children in order and builds an instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class FragmentBottomSheetTransactionsListFilterTransactionStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  /**
   * Parameter order (text, then list) follows bind's lookup order, not the field order.
   */
  private FragmentBottomSheetTransactionsListFilterTransactionStateBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTransactionStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTransactionStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent only supplies layout params; attaching
    // happens below.
    View root = inflater.inflate(LayoutIds.bottomSheetTransactionsListFilterTransactionState, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTransactionStateBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The text label is checked first. If both views are absent, the message names ViewIds.text,
    // not the list id.
    missingId: {
      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The list is found under ViewIds.transactionStateList; the id differs from the field name.
      id = ViewIds.transactionStateList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentBottomSheetTransactionsListFilterTransactionStateBinding((ConstraintLayout) rootView,
          text, list);
    }
    // Only a break reaches this line; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
