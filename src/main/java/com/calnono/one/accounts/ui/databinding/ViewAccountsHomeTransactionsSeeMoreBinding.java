/*
 * Provides typed access to a layout with a ConstraintLayout root holding a DebouncingButton and a
 * divider View. inflate passes the new root to bind. bind finds the button and then the divider by
 * id, and either wraps both in a binding or throws naming the first absent one.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeTransactionsSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DebouncingButton seeMoreButton;

  /**
   * Plain View type; the binding gives no access beyond View methods without a cast.
   */
  @NonNull
  public final View divider;

  private ViewAccountsHomeTransactionsSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DebouncingButton seeMoreButton, @NonNull View divider) {
    this.rootView = rootView;
    this.seeMoreButton = seeMoreButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeeMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeeMoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The button is checked before the divider; when both are absent, only ViewIds.seeMoreButton
      // is named in the exception.
      id = ViewIds.seeMoreButton;
      DebouncingButton seeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = ViewIds.seeMoreDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewAccountsHomeTransactionsSeeMoreBinding((ConstraintLayout) rootView,
          seeMoreButton, divider);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
