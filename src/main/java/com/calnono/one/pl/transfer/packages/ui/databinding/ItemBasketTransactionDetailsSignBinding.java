/*
 * Binds the item_basket_transaction_details_sign layout: a ConstraintLayout root and three
 * TransactionDetailsItemView children, reached through inflate or directly through bind. bind
 * checks the three children in order and builds the binding only when all exist; otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.pl.transfer.packages.ui.common.TransactionDetailsItemView;

public final class ItemBasketTransactionDetailsSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so signContainer and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout signContainer;

  @NonNull
  public final TransactionDetailsItemView signItem1;

  @NonNull
  public final TransactionDetailsItemView signItem2;

  @NonNull
  public final TransactionDetailsItemView signItem3;

  private ItemBasketTransactionDetailsSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout signContainer, @NonNull TransactionDetailsItemView signItem1,
      @NonNull TransactionDetailsItemView signItem2, @NonNull TransactionDetailsItemView signItem3) {
    this.rootView = rootView;
    this.signContainer = signContainer;
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketTransactionDetailsSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketTransactionDetailsSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take parent's layout params, while the
    // explicit addView below does the attaching; attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.item_basket_transaction_details_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketTransactionDetailsSignBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any child is checked.
      ConstraintLayout signContainer = (ConstraintLayout) rootView;

      id = ViewIds.sign_item_1;
      TransactionDetailsItemView signItem1 = ViewBindings.findChildViewById(rootView, id);
      if (signItem1 == null) {
        break missingId;
      }

      id = ViewIds.sign_item_2;
      TransactionDetailsItemView signItem2 = ViewBindings.findChildViewById(rootView, id);
      if (signItem2 == null) {
        break missingId;
      }

      id = ViewIds.sign_item_3;
      TransactionDetailsItemView signItem3 = ViewBindings.findChildViewById(rootView, id);
      if (signItem3 == null) {
        break missingId;
      }

      return new ItemBasketTransactionDetailsSignBinding((ConstraintLayout) rootView, signContainer, signItem1, signItem2,
          signItem3);
    }
    // Reached only by a break, with id naming the child that failed, e.g. sign_item_2 when the
    // first item exists and the second does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
