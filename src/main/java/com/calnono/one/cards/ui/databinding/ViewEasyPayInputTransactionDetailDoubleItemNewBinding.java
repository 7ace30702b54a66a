/*
 * Binds view_easy_pay_input_transaction_detail_double_item_new, a ConstraintLayout holding two
 * label and value pairs of TextViews and a Guideline. inflate loads the layout and passes the root
 * to bind. bind finds guideline, first_label, first_value, second_label and second_value in that
 * order, and builds the binding only if all five exist.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ViewEasyPayInputTransactionDetailDoubleItemNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a layout helper and draws nothing, yet bind still requires it; a layout
   * without it fails before any text view is checked.
   */
  public final Guideline guideline;

  public final TextView firstLabel;

  public final TextView firstValue;

  public final TextView secondLabel;

  public final TextView secondValue;

  private ViewEasyPayInputTransactionDetailDoubleItemNewBinding(ConstraintLayout rootView,
      Guideline guideline, TextView firstLabel, TextView firstValue,
      TextView secondLabel, TextView secondValue) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewEasyPayInputTransactionDetailDoubleItemNewBinding inflate(
      LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ViewEasyPayInputTransactionDetailDoubleItemNewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_easy_pay_input_transaction_detail_double_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEasyPayInputTransactionDetailDoubleItemNewBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = IdIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = IdIds.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = IdIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = IdIds.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // The five children are passed in lookup order, which here matches the constructor's
      // parameter order; a non-ConstraintLayout root fails the cast with ClassCastException.
      return new ViewEasyPayInputTransactionDetailDoubleItemNewBinding(
          (ConstraintLayout) rootView, guideline, firstLabel, firstValue, secondLabel, secondValue);
    }
    // The failing id is mapped back to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
