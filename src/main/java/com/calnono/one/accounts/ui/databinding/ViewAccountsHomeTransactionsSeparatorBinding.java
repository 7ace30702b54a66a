/*
 * Binds a layout whose root view is itself the separator. bind does no child lookup: it stores the
 * root as both rootView and separator, so no missing-view exception is possible.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources11.LayoutIds;

public final class ViewAccountsHomeTransactionsSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View separator;

  private ViewAccountsHomeTransactionsSeparatorBinding(@NonNull View rootView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeparatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeparatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Any root type is accepted, since getRoot() returns plain View and no cast is made.
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsSeparatorBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only case this method rejects, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same view, so anything done through separator shows on getRoot()
    // too.
    View separator = rootView;

    return new ViewAccountsHomeTransactionsSeparatorBinding(rootView, separator);
  }
}
