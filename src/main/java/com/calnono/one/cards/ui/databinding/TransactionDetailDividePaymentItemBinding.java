/*
 * Binds the transaction_detail_divide_payment_item layout: a CardView root, also exposed as
 * containerDividePayment, holding three required TextViews. bind looks them up in the order
 * divide_amount, divide_number, divide_total_number and stops at the first one that is absent, so
 * the error names that one.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class TransactionDetailDividePaymentItemBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView containerDividePayment;

  public final TextView divideAmount;

  public final TextView divideNumber;

  public final TextView divideTotalNumber;

  /**
   * Unlike the field order, this constructor takes the container last; bind must keep that order,
   * since the three TextView parameters would also accept each other's values without a compile
   * error.
   */
  private TransactionDetailDividePaymentItemBinding(CardView rootView,
      TextView divideAmount, TextView divideNumber,
      TextView divideTotalNumber, CardView containerDividePayment) {
    this.rootView = rootView;
    this.containerDividePayment = containerDividePayment;
    this.divideAmount = divideAmount;
    this.divideNumber = divideNumber;
    this.divideTotalNumber = divideTotalNumber;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static TransactionDetailDividePaymentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionDetailDividePaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.transaction_detail_divide_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionDetailDividePaymentItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdIds.divide_amount;
      TextView divideAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divideAmount == null) {
        break missingId;
      }

      id = IdIds.divide_number;
      TextView divideNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divideNumber == null) {
        break missingId;
      }

      id = IdIds.divide_total_number;
      TextView divideTotalNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divideTotalNumber == null) {
        break missingId;
      }

      // Cast only after the three lookups succeed, so a root of another class fails with
      // ClassCastException at this step.
      CardView containerDividePayment = (CardView) rootView;

      // The cast root is passed first and last, filling both rootView and containerDividePayment.
      return new TransactionDetailDividePaymentItemBinding(containerDividePayment, divideAmount,
          divideNumber, divideTotalNumber, containerDividePayment);
    }
    // id still holds the last lookup tried; for example, with divide_number absent, divide_amount
    // passes and the message names divide_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
