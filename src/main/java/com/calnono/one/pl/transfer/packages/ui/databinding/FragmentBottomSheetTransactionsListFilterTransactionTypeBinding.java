/*
 * Binds a bottom-sheet layout holding a text label and a RecyclerView list to typed fields.
 * inflate builds the tree from LayoutIds.bottomSheetTransactionsListFilterTransactionType and
 * hands the root to bind. bind looks up both children in order and returns an instance, or throws
 * a NullPointerException naming the first id it could not find.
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

public final class FragmentBottomSheetTransactionsListFilterTransactionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow bind's lookup order (text, then list), which differs from the field order.
   */
  private FragmentBottomSheetTransactionsListFilterTransactionTypeBinding(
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
  public static FragmentBottomSheetTransactionsListFilterTransactionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTransactionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater; the check below
    // attaches it by hand.
    View root = inflater.inflate(LayoutIds.bottomSheetTransactionsListFilterTransactionType, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTransactionsListFilterTransactionTypeBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the text label is absent, the list is never looked up and the error names ViewIds.text.
    missingId: {
      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The list is found under ViewIds.transactionTypeList, not an id named after the field.
      id = ViewIds.transactionTypeList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentBottomSheetTransactionsListFilterTransactionTypeBinding((ConstraintLayout) rootView,
          text, list);
    }
    // id holds the id whose lookup returned null when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
