/*
 * Wraps the googlepay_button layout, exposing only its RelativeLayout root. bind looks up no
 * children, so it cannot fail on a missing id.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GooglepayButtonBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true it is added to parent below,
    // which must then be non-null.
    @NonNull final View root = inflater.inflate(LayoutIds.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GooglepayButtonBinding.bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull final View rootView) {
    // The @NonNull annotation is not enforced at run time. This check makes a null argument throw
    // at once instead of storing null as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new GooglepayButtonBinding((RelativeLayout) rootView);
  }
}
