/*
 * Binds the item_loan_transaction_filter layout, which has a ConstraintLayout root holding eight
 * TextView labels and a Flow helper. The inflate overloads create the tree, can add it to a
 * parent, and pass its root to bind. bind casts the root, looks up the labels in order One to
 * Eight and then the Flow. It builds the binding only when all nine are present; otherwise it
 * throws with the resource name of the first missing ID.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLoanTransactionFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout cstLoanTransactionLayout;

  /**
   * The eight labels share one type, so the constructor call in bind must pass them in order One
   * to Eight. A swapped argument still compiles but puts the wrong label in the field.
   */
  @NonNull
  public final TextView lblLoanTransactionsFilterOne;

  @NonNull
  public final TextView lblLoanTransactionsFilterTwo;

  @NonNull
  public final TextView lblLoanTransactionsFilterThree;

  @NonNull
  public final TextView lblLoanTransactionsFilterFour;

  @NonNull
  public final TextView lblLoanTransactionsFilterFive;

  @NonNull
  public final TextView lblLoanTransactionsFilterSix;

  @NonNull
  public final TextView lblLoanTransactionsFilterSeven;

  @NonNull
  public final TextView lblLoanTransactionsFilterEight;

  /**
   * The Flow helper is a View in the tree and is looked up last. If every label is present but the
   * Flow is missing, the message names the resource of ViewIds.flwTransactionFilters.
   */
  @NonNull
  public final Flow flwTransactionFilters;

  /**
   * Private; bind is the only caller and passes a non-null view for every argument.
   */
  private ItemLoanTransactionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cstLoanTransactionLayout,
      @NonNull TextView lblLoanTransactionsFilterOne,
      @NonNull TextView lblLoanTransactionsFilterTwo,
      @NonNull TextView lblLoanTransactionsFilterThree,
      @NonNull TextView lblLoanTransactionsFilterFour,
      @NonNull TextView lblLoanTransactionsFilterFive,
      @NonNull TextView lblLoanTransactionsFilterSix,
      @NonNull TextView lblLoanTransactionsFilterSeven,
      @NonNull TextView lblLoanTransactionsFilterEight, @NonNull Flow flwTransactionFilters) {
    this.rootView = rootView;
    this.cstLoanTransactionLayout = cstLoanTransactionLayout;
    this.lblLoanTransactionsFilterOne = lblLoanTransactionsFilterOne;
    this.lblLoanTransactionsFilterTwo = lblLoanTransactionsFilterTwo;
    this.lblLoanTransactionsFilterThree = lblLoanTransactionsFilterThree;
    this.lblLoanTransactionsFilterFour = lblLoanTransactionsFilterFour;
    this.lblLoanTransactionsFilterFive = lblLoanTransactionsFilterFive;
    this.lblLoanTransactionsFilterSix = lblLoanTransactionsFilterSix;
    this.lblLoanTransactionsFilterSeven = lblLoanTransactionsFilterSeven;
    this.lblLoanTransactionsFilterEight = lblLoanTransactionsFilterEight;
    this.flwTransactionFilters = flwTransactionFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until a
   * container supplies them.
   */
  @NonNull
  public static ItemLoanTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this item's root. Attaching is done by hand below
    // and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_loan_transaction_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanTransactionFilterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the ID whose lookup returned
    // null.
    int id;
    missingId: {
      // The cast comes first, before any ID is checked, and throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout cstLoanTransactionLayout = (ConstraintLayout) rootView;

      id = ViewIds.lblLoanTransactionsFilterOne;
      TextView lblLoanTransactionsFilterOne = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterOne == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterTwo;
      TextView lblLoanTransactionsFilterTwo = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterTwo == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterThree;
      TextView lblLoanTransactionsFilterThree = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterThree == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterFour;
      TextView lblLoanTransactionsFilterFour = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterFour == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterFive;
      TextView lblLoanTransactionsFilterFive = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterFive == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterSix;
      TextView lblLoanTransactionsFilterSix = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterSix == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterSeven;
      TextView lblLoanTransactionsFilterSeven = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterSeven == null) {
        break missingId;
      }

      id = ViewIds.lblLoanTransactionsFilterEight;
      TextView lblLoanTransactionsFilterEight = ViewBindings.findChildViewById(rootView, id);
      if (lblLoanTransactionsFilterEight == null) {
        break missingId;
      }

      id = ViewIds.flwTransactionFilters;
      Flow flwTransactionFilters = ViewBindings.findChildViewById(rootView, id);
      if (flwTransactionFilters == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new ItemLoanTransactionFilterBinding((ConstraintLayout) rootView,
          cstLoanTransactionLayout, lblLoanTransactionsFilterOne, lblLoanTransactionsFilterTwo,
          lblLoanTransactionsFilterThree, lblLoanTransactionsFilterFour,
          lblLoanTransactionsFilterFive, lblLoanTransactionsFilterSix, lblLoanTransactionsFilterSeven,
          lblLoanTransactionsFilterEight, flwTransactionFilters);
    }
    // Turns the failing ID into its full resource name, so the exception message identifies the
    // view. For example, a missing fifth label produces the name for
    // ViewIds.lblLoanTransactionsFilterFive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
