/*
 * Binds the payment container layout: a ConstraintLayout root holding a FrameLayout and a
 * OneTopBar. inflate loads the layout and delegates to bind. bind requires both children and
 * throws naming the first absent id, so frameContainer and topBar are never null once constructed.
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

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class FragmentValsarexPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final OneTopBar topBar;

  @NonNull
  public static FragmentValsarexPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValsarexPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens in the if below and needs a
    // non-null parent.
    View root = inflater.inflate(StringIds.fragment_valsarex_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValsarexPaymentContainerBinding bind(@NonNull View rootView) {
    int id;
    // The FrameLayout is looked up first, so when both ids are absent the message names
    // payment_container, not payment_top_bar.
    missingId: {
      id = ViewIds.payment_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.payment_top_bar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentValsarexPaymentContainerBinding((ConstraintLayout) rootView, frameContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentValsarexPaymentContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout frameContainer, @NonNull OneTopBar topBar) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
