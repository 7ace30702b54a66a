/*
 * Binds a transaction date row. inflate creates a ConstraintLayout from
 * ResourceIds.oneProductTransactionDateItem, and bind requires a child with
 * ViewIds.transactionDateText, which it exposes as dateText. The field name differs from the ID
 * name: dateText is looked up as transactionDateText.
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

public final class OneProductTransactionDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public static OneProductTransactionDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductTransactionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attaching is requested, the view is added to
    // parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(ResourceIds.oneProductTransactionDateItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductTransactionDateItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // With only one lookup, a failure here always reports the resource name of
      // transactionDateText.
      id = ViewIds.transactionDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, even after
      // the lookup succeeded.
      return new OneProductTransactionDateItemBinding((ConstraintLayout) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneProductTransactionDateItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView dateText) {
    this.root = root;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
