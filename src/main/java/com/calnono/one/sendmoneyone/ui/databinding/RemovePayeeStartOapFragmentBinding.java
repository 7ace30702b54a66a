/*
 * Wraps the view tree of LayoutIds.removePayeeStartOapFragment so callers get a typed reference to
 * its root FrameLayout. Each inflate overload builds the tree and passes its root to bind, which
 * searches for no children. Because the root is the only bound view, rootView and container point
 * at the same object.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RemovePayeeStartOapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private RemovePayeeStartOapFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovePayeeStartOapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovePayeeStartOapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while attaching is left to the branch below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.removePayeeStartOapFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovePayeeStartOapFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not looked up, so a root of any other type fails here with
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new RemovePayeeStartOapFragmentBinding((FrameLayout) rootView, container);
  }
}
