/*
 * Wraps the fund home layout, whose root is itself a OneProductHomeView. Binding therefore needs
 * no child lookups, and the root serves as both rootView and productHomeView.
 */
package com.calnono.one.funds.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ids.main.LayoutIds;

import com.calnono.one.components.view.producthome.OneProductHomeView;

public final class FragmentFundHomeBinding implements ViewBinding {
  @NonNull
  public final OneProductHomeView productHomeView;

  @NonNull
  private final OneProductHomeView rootView;

  @NonNull
  public static FragmentFundHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(LayoutIds.fragmentFundHome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundHomeBinding bind(@NonNull View rootView) {
    // The only check bind makes. Without it, a null root would pass the cast without error and be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    OneProductHomeView productHomeView = (OneProductHomeView) rootView;

    return new FragmentFundHomeBinding(productHomeView, productHomeView);
  }

  private FragmentFundHomeBinding(@NonNull OneProductHomeView rootView,
      @NonNull OneProductHomeView productHomeView) {
    this.rootView = rootView;
    this.productHomeView = productHomeView;
  }

  @Override
  @NonNull
  public OneProductHomeView getRoot() {
    return rootView;
  }
}
