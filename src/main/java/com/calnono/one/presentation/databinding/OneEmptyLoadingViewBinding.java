/*
 * Binds a layout whose only tracked view is its ConstraintLayout root. With no child IDs to check,
 * bind never looks up resource names and cannot fail on a missing view. inflate builds the tree,
 * adds it to parent when asked, and returns the binding for its root.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.LayoutIds;

public final class OneEmptyLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OneEmptyLoadingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneEmptyLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneEmptyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's root, not the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.one_empty_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneEmptyLoadingViewBinding bind(@NonNull View rootView) {
    // Checks explicitly so a null root fails here with the label rootView. A root that is not a
    // ConstraintLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OneEmptyLoadingViewBinding((ConstraintLayout) rootView);
  }
}
