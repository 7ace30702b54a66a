/*
 * Gives typed access to the DortaRex container layout: a ConstraintLayout root, also exposed as
 * contentLayout, holding a FrameLayout container and a OneTopBar. Callers obtain a binding from an
 * inflate overload, which creates the view tree and calls bind, or from bind on an existing root.
 * bind resolves the container and then the top bar, and the first one it cannot find ends the call
 * with a NullPointerException naming its id. contentLayout needs no lookup because it is the root
 * itself.
 */
package com.calnono.one.pl.poland.lite.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

import resourceids3.LayoutIds;
import ui.resources.ViewIds;

public final class FragmentDortaRexContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final OneTopBar topBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  private FragmentDortaRexContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull OneTopBar topBar,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDortaRexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDortaRexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when asked, so attachToParent true
    // requires a non-null parent
    View root = inflater.inflate(LayoutIds.fragmentDortaRexContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDortaRexContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; if the container
    // exists but the top bar does not, the message names the topBar id
    missingId: {
      id = ViewIds.fragmentContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root view itself carries an id, so it is also exposed as a field
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // rootView and contentLayout are the same object, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout
      return new FragmentDortaRexContainerBinding((ConstraintLayout) rootView, container, topBar,
          contentLayout);
    }
    // Reached only after a failed lookup, and getResourceName turns id into a readable name for
    // the message
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
