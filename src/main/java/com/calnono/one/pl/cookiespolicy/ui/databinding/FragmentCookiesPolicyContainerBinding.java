/*
 * Wraps the cookies policy screen layout, whose root is a linear layout holding a frame container
 * and a top bar. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that is already inflated. It resolves each child by id once and throws before construction
 * if one is absent, so every public field of a returned binding is non-null.
 */
package com.calnono.one.pl.cookiespolicy.ui.databinding;

import cookiespolicy.ViewIds;
import app.ui.drawables.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentCookiesPolicyContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final OneTopBar topBar;

  private FragmentCookiesPolicyContainerBinding(LinearLayout rootView, FrameLayout container,
      OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCookiesPolicyContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCookiesPolicyContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets a non-null parent supply layout params
    // for the root. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentCookiesPolicyContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCookiesPolicyContainerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentCookiesPolicyContainerBinding((LinearLayout) rootView, container, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
