/*
 * Binds the view_products_barrier_classic_pg layout, whose root is a LinearLayout. No children are
 * looked up, so the binding keeps only that root for getRoot.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewProductsBarrierClassicPgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewProductsBarrierClassicPgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsBarrierClassicPgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsBarrierClassicPgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_products_barrier_classic_pg, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsBarrierClassicPgBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, null is the only input rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ViewProductsBarrierClassicPgBinding((LinearLayout) rootView);
  }
}
