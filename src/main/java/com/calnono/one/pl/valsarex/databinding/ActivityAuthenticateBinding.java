/*
 * Binds the authenticate activity layout, a ConstraintLayout root holding one FrameLayout child
 * found under ValsarexViewIds.contentFrame. bind searches for that child. If it is found, bind
 * returns a binding built through the private constructor; if not, it throws a
 * NullPointerException carrying the id's resource name. Both inflate overloads inflate without
 * attaching, add the root to the parent only when attachToParent is true, and end in bind.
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

import mcommerceresources.ValsarexLayoutIds;
import mcommerceresources.ValsarexViewIds;

public final class ActivityAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes. bind throws if it is absent.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValsarexLayoutIds.activity_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // With a single lookup, id always holds ValsarexViewIds.contentFrame when the failure path is
    // reached.
    int id;
    missingId: {
      id = ValsarexViewIds.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a wrong root type with the frame present throws
      // ClassCastException here.
      return new ActivityAuthenticateBinding((ConstraintLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
