/*
 * Binds the layout LayoutIds.viewLorroRenLoading: a Lottie animation view, two text views, and the
 * ConstraintLayout root, which is also exposed as container. inflate creates the tree and calls
 * bind. bind finds the animation, then the label, then the subtitle. It throws a
 * NullPointerException naming the first of these that is missing, so a returned binding has all
 * five fields set.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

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

public final class ViewLorroRenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView label;

  /**
   * The root itself, not a looked-up child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  private ViewLorroRenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView label,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.label = label;
    this.container = container;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorroRenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorroRenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends its layout parameters here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(LayoutIds.viewLorroRenLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorroRenLoadingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run animation, label, subtitle. If label and subtitle are both missing, the search
      // stops at label, and the message names the label resource.
      id = ResourceIds.loadingAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ResourceIds.loadingLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here before subtitle is checked, even when subtitle is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.loadingSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ViewLorroRenLoadingBinding((ConstraintLayout) rootView, animation, label,
          container, subtitle);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
