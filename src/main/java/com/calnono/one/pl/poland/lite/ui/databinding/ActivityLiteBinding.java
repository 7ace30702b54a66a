/*
 * Gives typed access to the lite activity layout: a ConstraintLayout root holding one FrameLayout
 * container. Both inflate overloads end in bind, which finds the container by id and throws a
 * NullPointerException naming that id if it is absent. With only one required child, bind checks
 * it directly instead of using a labeled block.
 */
package com.calnono.one.pl.poland.lite.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

public final class ActivityLiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityLiteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // attachToParent is true
    View root = inflater.inflate(LayoutIds.activityLite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiteBinding bind(@NonNull View rootView) {
    // The id here differs from the field name, so the layout must declare its container under this
    // id for the lookup to succeed
    int id = ViewIds.activityContainer;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException
    return new ActivityLiteBinding((ConstraintLayout) rootView, container);
  }
}
