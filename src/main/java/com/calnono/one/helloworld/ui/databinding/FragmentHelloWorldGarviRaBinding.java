/*
 * Wraps a ConstraintLayout root whose one required child is a FragmentContainerView, so a host can
 * reach the view that holds nested fragments. inflate produces the tree, and bind checks for the
 * child before casting the root and building the instance.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHelloWorldGarviRaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentHelloWorldGarviRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelloWorldGarviRaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelloWorldGarviRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A non-null parent is required only when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(ResourceIds.fragmentHelloWorldGarviRa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelloWorldGarviRaBinding bind(@NonNull View rootView) {
    // With a single required child, a plain check replaces the labeled block; if the child is
    // absent, the message names ViewIds.fragmentContainer.
    int id = ViewIds.fragmentContainer;
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout; this is checked only after
    // the child lookup.
    return new FragmentHelloWorldGarviRaBinding((ConstraintLayout) rootView,
        fragmentContainer);
  }
}
