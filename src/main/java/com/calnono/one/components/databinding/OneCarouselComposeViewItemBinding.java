/*
 * Binds the one_carousel_compose_view_item layout, a FrameLayout whose only required child is a
 * ComposeView. The inflate overloads create that frame and pass it to bind, which finds the
 * ComposeView by id and wraps both. If the ComposeView is missing, bind throws an exception naming
 * its id.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneCarouselComposeViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private OneCarouselComposeViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneCarouselComposeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the frame is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneCarouselComposeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.one_carousel_compose_view_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneCarouselComposeViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the lookup succeeds. A root of another class that
      // does hold a compose_view child throws ClassCastException here.
      return new OneCarouselComposeViewItemBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
