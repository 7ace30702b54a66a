/*
 * Wraps the separator row layout, whose root is a FrameLayout with no referenced children, so the
 * binding holds only the root. Both inflate methods build the view and finish through bind, and
 * bind can also wrap a view that was inflated elsewhere.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewSearchResultSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static ViewSearchResultSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach off so that the returned view is this layout's root and
    // not the parent; the parent only supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.viewSearchResultSeparatorItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSearchResultSeparatorItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultSeparatorItemBinding bind(@NonNull View rootView) {
    // This binding has no children to look up, so the explicit null check is its only validation;
    // the cast below throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchResultSeparatorItemBinding((FrameLayout) rootView);
  }
}
