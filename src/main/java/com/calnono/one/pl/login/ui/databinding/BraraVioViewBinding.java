/*
 * Binds a layout whose root is itself a ComposeView, so there are no child lookups. bind checks
 * for null, casts the view once, and stores the same object both as the root and as composeView.
 * inflate never attaches during inflation and adds the root to the parent only when attachToParent
 * is true.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import loginresources.LoginLayoutIds;

public final class BraraVioViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private BraraVioViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BraraVioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraraVioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginLayoutIds.quick_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraraVioViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;
    return new BraraVioViewBinding((ComposeView) rootView, composeView);
  }
}
