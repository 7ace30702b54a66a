/*
 * Binds the loading bottom sheet layout, whose ConstraintLayout root holds a Lottie animation view
 * and a Space. bind finds the animation and the spacer by ID below the root and reuses the root
 * itself as contentLayout. It throws naming the first missing ID. The inflate overloads inflate
 * the layout and then pass its root to bind.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewOneTransferBottomSheetLoadingGeometricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind stores the cast root here instead of finding a child view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final Space spacer;

  private ViewOneTransferBottomSheetLoadingGeometricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneTransferBottomSheetLoadingGeometricsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneTransferBottomSheetLoadingGeometricsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on a detached root; attachment, when requested,
    // happens next through addView and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.viewOneTransferBottomSheetLoadingGeometrics, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneTransferBottomSheetLoadingGeometricsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // This cast comes after the animation lookup, so a missing animation is reported by its ID
      // even when the root has the wrong type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ViewOneTransferBottomSheetLoadingGeometricsBinding((ConstraintLayout) rootView,
          contentLayout, loadingAnimation, spacer);
    }
    // Reached only through a break, when id holds the ID of whichever lookup returned null, either
    // the animation or the spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
