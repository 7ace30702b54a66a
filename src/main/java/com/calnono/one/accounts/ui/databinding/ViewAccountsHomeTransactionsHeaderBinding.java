/*
 * Binds a header layout whose LinearLayout root holds a TransactionListHeaderView and a title
 * TextView. The inflate overloads create the tree and defer to bind. bind finds both children by
 * id, in that order, and throws naming the first one it cannot find.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeTransactionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionListHeaderView headerView;

  @NonNull
  public final TextView titleText;

  private ViewAccountsHomeTransactionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionListHeaderView headerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null at this point; it is dereferenced only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // headerView is checked before titleText, so a layout lacking both reports the headerView
      // id.
      id = ViewIds.headerView;
      TransactionListHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is raised even though both children were found.
      return new ViewAccountsHomeTransactionsHeaderBinding((LinearLayout) rootView, headerView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
