/*
 * Binds an amount item layout with a divider, an amount text and a currency text under a
 * ConstraintLayout root. Both inflate overloads create a detached root, optionally attach it to
 * parent, and bind it. bind looks the three children up in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneShareSummaryAmountItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView currencyText;

  @NonNull
  public static OneShareSummaryAmountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneShareSummaryAmountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the created root be returned. When attachToParent is true,
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.one_share_summary_amount_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneShareSummaryAmountItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      // share_divider is the same id the account and info item bindings look up, so the same
      // resource name can appear in the missing-view message from any of them.
      id = ViewIds.share_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.share_amount;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.share_currency;
      AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, and getRoot then hands back that
      // same object typed as ConstraintLayout.
      return new OneShareSummaryAmountItemViewBinding((ConstraintLayout) rootView, divider,
          amountText, currencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneShareSummaryAmountItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView currencyText) {
    this.root = root;
    this.divider = divider;
    this.amountText = amountText;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
