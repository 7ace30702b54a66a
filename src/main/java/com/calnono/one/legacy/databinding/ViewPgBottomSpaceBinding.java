/*
 * Binds view_pg_bottom_space, whose only bound view is its FrameLayout root. bind does no id
 * lookups and stores that root twice, as rootView and as space, so both fields and getRoot refer
 * to the same object.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewPgBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout space;

  private ViewPgBottomSpaceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPgBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPgBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_pg_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPgBottomSpaceBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-view path, so a null root is the only failure reported,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout space = (FrameLayout) rootView;

    return new ViewPgBottomSpaceBinding((FrameLayout) rootView, space);
  }
}
