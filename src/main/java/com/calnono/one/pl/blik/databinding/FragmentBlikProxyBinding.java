/*
 * Wraps a layout whose root is a FrameLayout and binds no child views. inflate builds the tree
 * detached and attaches it to the parent only on request. bind checks the root for null and casts
 * it.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources10.LayoutIds;

public final class FragmentBlikProxyBinding implements ViewBinding {
  private final FrameLayout root;

  private FragmentBlikProxyBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBlikProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentBlikProxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikProxyBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, because the annotation is not enforced at runtime. The
    // exception message carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FragmentBlikProxyBinding((FrameLayout) rootView);
  }
}
