/*
 * Holds the inflated fees title row of a transaction details screen through one reference to its
 * title text view. inflate creates the view and hands it to bind, which finds the title by id and
 * throws a NullPointerException naming that id when the view is absent.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsTransactionDetailsTitleFeesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up under the shared titleText id, not an id that matches the field name.
   */
  @NonNull
  public final TextView feesTitleView;

  @NonNull
  public static ViewAccountsTransactionDetailsTitleFeesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsTransactionDetailsTitleFeesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root; with true the inflater would return the
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.viewAccountsTransactionDetailsTitleFeesItem, parent,
        false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewAccountsTransactionDetailsTitleFeesItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView feesTitleView) {
    this.rootView = rootView;
    this.feesTitleView = feesTitleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsTransactionDetailsTitleFeesItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    missingId: {
      id = ViewIds.titleText;
      TextView feesTitleView = ViewBindings.findChildViewById(rootView, id);
      if (feesTitleView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ViewAccountsTransactionDetailsTitleFeesItemBinding((LinearLayoutCompat) rootView,
          feesTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
