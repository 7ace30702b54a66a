/*
 * Binds a transaction row with a title and an amount. inflate creates the layout from
 * ResourceIds.oneProductTransactionItem, and bind finds two TextViews by
 * ViewIds.transactionTitleText and ViewIds.transactionAmountText, stored as titleText and
 * amountText. Both must sit under a ConstraintLayout root, or bind throws.
 */
package com.calnono.one.helloworld.ui.databinding;

import resourceids.ResourceIds;
import resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OneProductTransactionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public static OneProductTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and attaching is a separate step, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIds.oneProductTransactionItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductTransactionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The title is checked before the amount, so when both are absent the error names only the
      // title ID.
      id = ViewIds.transactionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transactionAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new OneProductTransactionItemBinding((ConstraintLayout) rootView, titleText,
          amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneProductTransactionItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull TextView amountText) {
    this.root = root;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, held by reference.
    return root;
  }
}
