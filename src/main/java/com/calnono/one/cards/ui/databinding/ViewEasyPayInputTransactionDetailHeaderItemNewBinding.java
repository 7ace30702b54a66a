/*
 * Wraps one inflated layout, a ConstraintLayout holding a barrier and three text views, and
 * exposes those child views as final fields, so callers skip repeated id lookups. Both inflate
 * overloads build the view tree and hand it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every child by id and builds the instance through the private
 * constructor only when all lookups succeed, so every field is non-null and never changes.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewEasyPayInputTransactionDetailHeaderItemNewBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ViewEasyPayInputTransactionDetailHeaderItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEasyPayInputTransactionDetailHeaderItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEasyPayInputTransactionDetailHeaderItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so root is the
    // layout's own root, never the parent, while the parent still supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.view_easy_pay_input_transaction_detail_header_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEasyPayInputTransactionDetailHeaderItemNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is stored before its lookup, so after a break id holds the first missing view; later
    // views are not checked, so with firstText and thirdText both absent only firstText is
    // reported.
    missingId: {
      id = ViewIds.easy_pay_header_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.easy_pay_header_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.easy_pay_header_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.easy_pay_header_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new ViewEasyPayInputTransactionDetailHeaderItemNewBinding((ConstraintLayout) rootView,
          barrier, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
