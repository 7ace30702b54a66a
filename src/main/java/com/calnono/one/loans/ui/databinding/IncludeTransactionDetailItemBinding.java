/*
 * Gives typed access to a title text and a value text inside one detail row layout rooted at a
 * LinearLayoutCompat. inflate builds the row and passes it to bind. bind finds both texts by ID,
 * checking the title before the value, and throws a NullPointerException naming the first one
 * missing.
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

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for the include_transaction_detail_item layout.
 */
public final class IncludeTransactionDetailItemBinding implements ViewBinding {
  private final LinearLayoutCompat root;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Inflates without a parent, so the row is not attached and gets no parent-based layout
   * parameters; the caller must add it.
   */
  public static IncludeTransactionDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent throws from addView, so supply a parent whenever attachToParent
   * is true.
   */
  public static IncludeTransactionDetailItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.include_transaction_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private IncludeTransactionDetailItemBinding(LinearLayoutCompat root, TextView titleText,
      TextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static IncludeTransactionDetailItemBinding bind(View rootView) {
    int id = ViewIds.detailTitle;
    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    id = ViewIds.detailValue;
    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
    // The row's root must be a LinearLayoutCompat; any other type throws ClassCastException here.
    return new IncludeTransactionDetailItemBinding((LinearLayoutCompat) rootView, titleText,
        valueText);
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
