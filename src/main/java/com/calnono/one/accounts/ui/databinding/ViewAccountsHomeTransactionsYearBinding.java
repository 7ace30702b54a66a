/*
 * Wraps a layout whose LinearLayout root holds one TransactionListHeaderView. inflate builds the
 * tree and calls bind. bind finds that view by ViewIds.yearHeader and returns a binding, or throws
 * with the id's resource name when the view is absent.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeTransactionsYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same type as the headerView in the transactions header binding, but found here under its own
   * id, ViewIds.yearHeader.
   */
  @NonNull
  public final TransactionListHeaderView yearHeader;

  private ViewAccountsHomeTransactionsYearBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionListHeaderView yearHeader) {
    this.rootView = rootView;
    this.yearHeader = yearHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; use the three-argument overload to give it a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsYearBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.yearHeader;
      TransactionListHeaderView yearHeader = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with that id exists under the root, and the break skips straight
      // to the exception.
      if (yearHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the return type of getRoot().
      return new ViewAccountsHomeTransactionsYearBinding((LinearLayout) rootView, yearHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
