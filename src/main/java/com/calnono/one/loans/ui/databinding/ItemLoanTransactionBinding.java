/*
 * Binds the item_loan_transaction layout, which has a ConstraintLayout root, an icon, a
 * LabelHighlightedView and a description label. The inflate overloads create the tree and pass its
 * root to bind. bind casts the root, looks up the three children by ID, and throws with the
 * missing ID's resource name if any of them is absent.
 */
package com.calnono.one.loans.ui.databinding;

import resources2.LayoutIds;
import resources2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.LabelHighlightedView;

public final class ItemLoanTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); it is the cast root, not the result of a child lookup.
   */
  @NonNull
  public final ConstraintLayout ctlLoanTransaction;

  @NonNull
  public final ImageView imvTransactionIcon;

  /**
   * Declared with the library type LabelHighlightedView, so the view under this ID must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LabelHighlightedView lbvLoanTransactionHighlight;

  @NonNull
  public final TextView lblTransactionDescription;

  private ItemLoanTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlLoanTransaction, @NonNull ImageView imvTransactionIcon,
      @NonNull LabelHighlightedView lbvLoanTransactionHighlight,
      @NonNull TextView lblTransactionDescription) {
    this.rootView = rootView;
    this.ctlLoanTransaction = ctlLoanTransaction;
    this.imvTransactionIcon = imvTransactionIcon;
    this.lbvLoanTransactionHighlight = lbvLoanTransactionHighlight;
    this.lblTransactionDescription = lblTransactionDescription;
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
  public static ItemLoanTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this item's root, which is what bind needs.
    // Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_loan_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanTransactionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, and the throw below reports the ID left in id. Lookups run
    // icon, highlight, then description, which is the order in which missing views are reported.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout ctlLoanTransaction = (ConstraintLayout) rootView;

      id = ViewIds.imvTransactionIcon;
      ImageView imvTransactionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvTransactionIcon == null) {
        break missingId;
      }

      id = ViewIds.lbvLoanTransactionHighlight;
      LabelHighlightedView lbvLoanTransactionHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lbvLoanTransactionHighlight == null) {
        break missingId;
      }

      id = ViewIds.lblTransactionDescription;
      TextView lblTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblTransactionDescription == null) {
        break missingId;
      }

      return new ItemLoanTransactionBinding((ConstraintLayout) rootView, ctlLoanTransaction,
          imvTransactionIcon, lbvLoanTransactionHighlight, lblTransactionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
