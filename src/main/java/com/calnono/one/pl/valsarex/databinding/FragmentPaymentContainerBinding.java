/*
 * Wraps an inflated payment-container layout whose root is a ConstraintLayout and exposes its
 * single FrameLayout child as frameContainer. Either inflate overload loads the layout and hands
 * the root to bind. bind resolves the child and fails fast if it is absent, so every instance
 * holds non-null references.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class FragmentPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public static FragmentPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only supplies layout params
    // here. Attaching is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(StringIds.fragment_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fragment_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new FragmentPaymentContainerBinding((ConstraintLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentPaymentContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameContainer) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
