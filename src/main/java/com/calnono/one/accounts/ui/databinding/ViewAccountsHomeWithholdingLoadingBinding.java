/*
 * Inflates or wraps the withholding-loading layout and keeps typed references to its overlay,
 * animation, title and message views, so callers do no id lookups of their own. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order and builds the holder only
 * when all four are present. If one is absent, bind throws an exception that names the first
 * missing id. The root must be a ConstraintLayout, and it is stored twice: as rootView, which
 * getRoot returns, and as the public contentLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeWithholdingLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * A plain View with no widget type, so callers get only the base View API for the overlay.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  private ViewAccountsHomeWithholdingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeWithholdingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the inflater has no parent to build layout params from,
    // so the root's layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeWithholdingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the inflated root and not the parent. A
    // parent that is given only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(LayoutIds.view_accounts_home_withholding_loading, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeWithholdingLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the exception below names that view. Because the lookups run in this order, only the first
    // absent view is reported.
    missingId: {
      id = ViewIds.withholding_loading_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.withholding_loading_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.withholding_loading_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.withholding_loading_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This is the same object that is passed as rootView. If the root is not a ConstraintLayout,
      // the cast throws ClassCastException here, after all four lookups have already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ViewAccountsHomeWithholdingLoadingBinding((ConstraintLayout) rootView, overlayView,
          animationView, titleText, messageText, contentLayout);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
