/*
 * Wraps a layout whose root view is itself a CheckedTextView and exposes that view both as the
 * root and as item. Because there is no child to look up, bind only rejects null and casts.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import app.activity.result.LayoutIds;

public final class ViewLisboaTransactionFilterDropdownBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public final CheckedTextView item;

  private ViewLisboaTransactionFilterDropdownBinding(CheckedTextView rootView,
      CheckedTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so the result is never attached.
   */
  public static ViewLisboaTransactionFilterDropdownBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then handed to bind. Attaching, when asked, is done
   * afterwards with addView, which needs a non-null parent in that case.
   */
  public static ViewLisboaTransactionFilterDropdownBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_lisboa_transaction_filter_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewLisboaTransactionFilterDropdownBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a CheckedTextView; item and the
    // root then refer to the same object.
    CheckedTextView item = (CheckedTextView) rootView;

    return new ViewLisboaTransactionFilterDropdownBinding((CheckedTextView) rootView, item);
  }
}
