/*
 * Wraps a layout that has no id-bound children. The binding holds just its ConstraintLayout root.
 * inflate builds the tree and bind casts it, so the binding gives nothing beyond getRoot.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewNotificationAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNotificationAlertItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(LayoutIds.viewNotificationAlertItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationAlertItemBinding bind(@NonNull View rootView) {
    // bind has no lookups, so this check and the cast below are its only validation. A null root
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewNotificationAlertItemBinding((ConstraintLayout) rootView);
  }
}
