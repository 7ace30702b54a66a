/*
 * Binds a layout that is a single view with no children to look up. inflate creates the view
 * detached, optionally adds it to the parent, and bind wraps it so that spaceView and the root are
 * the same object.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.resources2.LayoutIds;

public final class OneProductHomeTransactionsSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View spaceView;

  @NonNull
  public static OneProductHomeTransactionsSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductHomeTransactionsSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.one_product_home_transactions_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductHomeTransactionsSpaceBinding bind(@NonNull View rootView) {
    // This null check is bind's only failure path, since any View is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View spaceView = rootView;

    return new OneProductHomeTransactionsSpaceBinding((View) rootView, spaceView);
  }

  private OneProductHomeTransactionsSpaceBinding(@NonNull View rootView,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
